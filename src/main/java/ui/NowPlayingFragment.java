/*
 * Drives a now-playing screen for a live stream: cover art loaded through Glide, track and artist
 * text, a play/pause control whose clicks are handed to the host activity as a PlayPauseListener,
 * a music-volume seek bar, a countdown label fed by timer broadcasts, and buttons that share, open
 * a dialog or launch outside apps and pages. onAttach fixes the listener, onCreate registers the
 * timer receiver that onDestroy releases, and onCreateView binds the views and wires the volume
 * bar both ways, with a content observer that onDestroyView removes. The public setters such as
 * setCover and updateTrackInfo use views and the context bound in onCreateView, so they assume the
 * view exists.
 */
package ui;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.gospelidea.tiempodepaz.R;
import com.garvelio.radio.customviews.PlayPauseButton;
import com.garvelio.radio.activities.VisitWebsiteActivity;
import com.garvelio.radio.services.Timer_Service;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import listeners.ItemClickListener;
import listeners.PlayPauseListener;

public class NowPlayingFragment extends Fragment {


    /**
     * Built from the runtime class name, so a subclass logs under its own name.
     */
    private final String logTag = "DBG " + getClass().getSimpleName();   //Debugging purposes

    private ImageView coverImage;
    /**
     * Assigned from getContext() in onCreateView; loadCover, openWebPage, shareImage and the app
     * launchers read it, so they rely on the view having been created.
     */
    private Context context;
    private ProgressBar coverProgress;


    private SeekBar volumeBar;
    private PlayPauseListener listener;
    private TextView volumeText;
    private TextView playPauseText;
    /**
     * This field and audioService both hold the system audio manager taken from the activity; the
     * seek bar listener and the volume observer read this one.
     */
    private AudioManager volumeAudio;

    private TextView trackText;
    private TextView artistText;

    private AudioManager audioService;
    private TextView nowPlayingLabel;
    private View invisibleLayout;
    private PlayPauseButton playPauseButton;
    private TextView runningTimeText;
    private BroadcastReceiver timerReceiver;
    private ContentObserver volumeObserver;
    /**
     * Starts false for each new instance and is not saved in the Bundle, so only a fresh fragment
     * instance auto-starts playback.
     */
    private boolean autoStarted;
    public NowPlayingFragment(){
        // The receiver is built in the constructor so it exists before onCreate registers it and
        // stays non-null until onDestroy unregisters it.
        this.timerReceiver= new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The broadcast carries the remaining time as text; for "00:05:30" the label shows
                // the timer string followed by 00:05:30.
                String time =  intent.getStringExtra("time");
                runningTimeText.setVisibility(View.VISIBLE);
                String message = getString(R.string.label_timer_running) + time;
                runningTimeText.setText(message);
                // At the last tick, "00:00:01", the activity is told "0:0:0" and the label is
                // removed with GONE; the cast throws ClassCastException if the activity does not
                // implement ItemClickListener.
                if(time.equalsIgnoreCase("00:00:01")){
                    ((ItemClickListener)requireActivity()).onTimeUpdate("0:0:0");
                    runningTimeText.setVisibility(View.GONE);
                }
            }
        };
    }

    private void loadCover(String url ){

        // The spinner is shown before the request starts, and each Glide callback hides it again.
        coverProgress.setVisibility(View.VISIBLE);
        // DiskCacheStrategy.ALL keeps both the downloaded and the resized image, so the same URL
        // loads again without the network; override(90, 90) with centerCrop decodes a 90 by 90
        // pixel square.
        Glide
                .with(context)
                .load(url)
                .placeholder(R.drawable.playstore_icon)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(90, 90)
                .centerCrop()
                .animate(R.anim.zoom_center)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        Log.d(logTag,"Error: " + e.getLocalizedMessage());

                        coverProgress.setVisibility(View.INVISIBLE);
                        // Returning false leaves Glide's default handling in place, so the
                        // placeholder or error drawable is still applied to the view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {



                        coverProgress.setVisibility(View.INVISIBLE);
                        // Returning false lets Glide put the loaded image into coverImage itself.
                        return false;
                    }
                })
                .into(coverImage);


    }

    private void openWebPage(String url) {
        // Pages open inside the app's own VisitWebsiteActivity, which receives the address under
        // the "url" extra.
        Intent intent = new Intent(context, VisitWebsiteActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }


    /**
     * getPackageInfo throws when the package is absent; any exception is turned into false.
     */
    private static boolean isAppInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (Exception e) {
            return false;
        }

    }

    private void onPlayPauseClick(View v) {

        // The host activity decides what toggling means and updates the button and its label
        // itself.
        listener.togglePlayback(playPauseButton, playPauseText);




    }

    public static NowPlayingFragment newInstance() {
        NowPlayingFragment fragment = new NowPlayingFragment();
        // Set custom arguments if needed
        return fragment;
    }

    private void openFacebook() {
        // With the app present, ACTION_VIEW is limited to that package by setPackage and uses its
        // own URI scheme; without it, the profile opens as a web page in the in-app viewer.
        if (isAppInstalled(context.getApplicationContext(), "com.facebook.katana")) {
            Intent ifb = new Intent(Intent.ACTION_VIEW);
            ifb.setPackage("com.facebook.katana");
            ifb.setData(Uri.parse("fb://profile/123456789012345"));
            startActivity(ifb);
        } else {   // has no fb installed
            final String urlFb = "https://www.facebook.com/123456789012345";

            openWebPage(urlFb);
        }
    }

    private void showAboutDialog() {

        // requireContext() throws if the fragment is not attached.
        Dialog dialog = new Dialog(requireContext());
        String contact;

        contact = this.getResources().getString(R.string.contact);
        String u = "https://radio.example";
        dialog.setTitle(R.string.about_us);
        dialog.setContentView(R.layout.dialog);

        Button dialogButton = dialog.findViewById(R.id.dialogButton);
        TextView textview = dialog.findViewById(R.id.aboutLinkTextView);
        // The link text joins the site address and the contact string, and tapping it opens the
        // site in the in-app viewer.
        textview.setText(u + "\n" + contact + "\n");

        textview.setOnClickListener(v -> {
            openWebPage(u);
        } );

        dialogButton.setOnClickListener(v -> dialog.dismiss());

        dialog.show();


    }

    public void setCover(String coverImageURL) {
        // A null address skips Glide and shows the bundled icon; otherwise loadCover shows the
        // spinner while downloading.
        if (coverImageURL != null) {
            this.loadCover(coverImageURL);
            Log.d(logTag, "Downloading cover image view" );
        } else {
            coverImage.setImageResource(R.drawable.playstore_icon);
            Log.d(logTag, "Default cover image view" );
        }
    }



    /**
     * Updates the text views for track and artist
     *
     * @param track  The current track title
     * @param artist The current artist name
     */
    public void updateTrackInfo(String track, String artist) {
        Log.d(logTag, "Updating track and artist views ");
        artistText.setText(artist);
        trackText.setText(track);

    }


    public void hideRunningTime(){
        // INVISIBLE keeps the label's space in the layout, unlike the GONE used by the timer
        // receiver.
        runningTimeText.setVisibility(View.INVISIBLE);
    }

    public void shareImage() {
        Resources resources = getResources();
        String share_via = resources.getString(R.string.share_via);
        String share_subject_init = resources.getString(R.string.share_subject_init);
        String share_subject_end = resources.getString(R.string.share_subject_end);
        String share_msj = resources.getString(R.string.share_msj);
        String share_footer = resources.getString(R.string.share_footer);
        String share_android_title = resources.getString(R.string.share_android_title);
        String share_ios_title = resources.getString(R.string.share_ios_title);
        String share_ios_id = resources.getString(R.string.share_ios_id);

        // The bundled icon is written as PNG at quality 100 to icono.png in the app's private
        // files folder, replacing the file each time.
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.playstore_icon);

        File dir = context.getFilesDir();
        File file = new File(dir, "icono.png");
        try {
            OutputStream out = new FileOutputStream(file);
            icon.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            Log.e(getClass().getSimpleName() , "Error writing bitmap", e);
        }
        // FileProvider.getUriForFile throws IllegalArgumentException unless this authority is
        // declared in the manifest with a path that covers the files folder.
        Uri uri = FileProvider.getUriForFile(context, "com.gospelidea.tiempodepaz.fileprovider", file);
        String nameApp = getResources().getString(R.string.app_name);

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, share_subject_init + " " + nameApp + " " + share_subject_end);
        // Each piece comes from string resources and is joined with single spaces around the app
        // name and store link.
        intent.putExtra(Intent.EXTRA_TEXT, share_msj + " " + nameApp + " " + share_footer  + " " + share_android_title + " https://play.google.com/store/apps/details?id=com.example.radio " + share_ios_title + " " + share_ios_id);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/png");
        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content URI of the image.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A null chooser title leaves the default heading, and the user picks the target each
        // time.
        startActivity(Intent.createChooser(intent, null));
    }

    void openWhatsApp() {
        String package_name = "com.whatsapp";
        // With the app present, the send link is opened in that package; otherwise a plain
        // ACTION_VIEW lets any handler, such as a browser, open the web chat address.
        if (isAppInstalled(context.getApplicationContext(), package_name)) {
            Intent waIntent = new Intent(Intent.ACTION_VIEW);
            waIntent.setPackage(package_name);
            waIntent.setData(Uri.parse("https://api.whatsapp.com/send?phone=+15550100000&text=Hola Example Radio!"));
            startActivity(waIntent);
        } else {   // has no ws installed
            Intent webIntent;
            //intent to the web chat
            String waUrl = "http://wa.me/15550100000";
            webIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(waUrl));
            startActivity(webIntent);

        }
    }

    public void initVolume(){
        // requireActivity() throws when detached; the view check lets this run before onCreateView
        // without touching a missing bar.
        AudioManager audioManager = (AudioManager) requireActivity().getSystemService(Context.AUDIO_SERVICE);
        audioService = audioManager;
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        //Update the Media stream in Seekbar
        if(volumeBar != null) {
            // The bar's max was set to the stream maximum in onCreateView, so a volume of 7 out of
            // 15 sits at progress 7.
            volumeBar.setProgress(currentVolume);
        }


    }

    /*
     * Cerciora si el contexto implementa PlayPauseListener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context is the activity, and a host that does not implement PlayPauseListener
        // fails at once with a RuntimeException.
        if (context instanceof PlayPauseListener){
            listener = (PlayPauseListener) context;
        } else {
            throw new RuntimeException(context.toString()
            + " must implement PlayPauseListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered on the activity for the Timer_Service.COUNTDOWN_BR action and paired with the
        // unregister call in onDestroy.
        requireActivity().registerReceiver(timerReceiver, new IntentFilter(Timer_Service.COUNTDOWN_BR));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
    Bundle savedInstanceState) {
        // Inflated without attaching, since the pager adds the returned view to its container.
        View V = inflater.inflate(R.layout.view_pager_now_playing_tab, container, false);
        volumeBar = V.findViewById(R.id.volumebar);
        playPauseButton = V.findViewById(R.id.play_pause_view);
        playPauseText = V.findViewById(R.id.playPauseText);
        volumeText = V.findViewById(R.id.volView);
        nowPlayingLabel = V.findViewById(R.id.labelNowPlaying);
        runningTimeText =  V.findViewById(R.id.running_time);
        trackText =  V.findViewById(R.id.radioTrack);
        artistText =  V.findViewById(R.id.radioArtist);
        coverImage = V.findViewById(R.id.radioLogo);
        context = getContext();
        coverProgress = V.findViewById(R.id.coverImage_progress);

        invisibleLayout = V.findViewById(R.id.invisibleLayout);

        audioService = (AudioManager) requireActivity().getSystemService(Context.AUDIO_SERVICE);

        // The font is read from the app's assets each time the view is created and shown in bold.
        nowPlayingLabel.setTypeface(Typeface.createFromAsset(requireActivity().getAssets(),
        "fonts/Roboto-Regular.ttf"), Typeface.BOLD);

        playPauseButton.setOnClickListener(view -> onPlayPauseClick(view));
        volumeAudio = (AudioManager) requireActivity().getSystemService(Context.AUDIO_SERVICE);
        // Scaling the bar to the stream's own steps makes progress equal the volume index, so with
        // a maximum of 15 and a volume of 5 the thumb sits at one third.
        int maxVolume = volumeAudio
        .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = volumeAudio
        .getStreamVolume(AudioManager.STREAM_MUSIC);
        volumeBar = V.findViewById(R.id.volumebar);
        volumeBar.setMax(maxVolume);
        volumeBar.setProgress(currentVolume);
        volumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar arg0) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar arg0) {

            }

            @Override
            public void onProgressChanged(SeekBar arg0, int progress,
            boolean arg2) {
                // This runs for user drags and for setProgress calls alike, since the fromUser
                // flag is ignored; flags 0 change the volume with no system UI or sound.
                volumeAudio.setStreamVolume(AudioManager.STREAM_MUSIC,
                progress, 0);

            }

        });
        //Content observer that syncs the volume bar with the stream volume
        Handler handler = new Handler();
        // The Handler is created on the main thread here, so onChange runs there and may update
        // the bar.
        volumeObserver = new ContentObserver(handler) {
            @Override
            public void onChange(boolean selfChange) {
                super.onChange(selfChange);

                if (volumeBar != null && volumeAudio != null) {
                    int currentVolume = volumeAudio.getStreamVolume(AudioManager.STREAM_MUSIC);
                    volumeBar.setProgress(currentVolume);
                }

            }
        };
        // Volume changes made elsewhere, such as with the hardware keys, notify this URI and its
        // descendants; any system setting change also triggers onChange, which just re-reads the
        // current volume.
        requireActivity().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, volumeObserver);

        // Simulates a tap on this fragment's first view only, so opening the tab starts the
        // stream and a view made again later does not toggle it.
        if (!autoStarted) {
            autoStarted = true;
            playPauseButton.performClick();
        }


        Button comButton = V.findViewById(R.id.btnCom);
        comButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImage();
            }
        });

        Button diaButton = V.findViewById(R.id.btnDia);
        diaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAboutDialog();
            }
        });

        Button fbButton = V.findViewById(R.id.btnFacebook);
        fbButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFacebook();
            }
        });

        Button tuButton = V.findViewById(R.id.btnTwitter);
        // Unused social buttons are hidden with GONE so they take no space; the layout must still
        // hold these ids because each lookup result is used directly.
        tuButton.setVisibility(View.GONE);

        Button imButton = V.findViewById(R.id.btnInsta);

        imButton.setVisibility(View.GONE);

        Button youtubeButton = V.findViewById(R.id.btnYoutube);
        youtubeButton.setVisibility(View.GONE);

        Button beatButton = V.findViewById(R.id.btnBeatport);
        beatButton.setVisibility(View.GONE);

        Button webButton = V.findViewById(R.id.btnWeb);
        webButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The website opens in the in-app viewer, like the link in the about dialog.
                openWebPage("https://radio.example");
            }
        });

        Button streamingButton = V.findViewById(R.id.btnStreaming);
        streamingButton.setVisibility(View.GONE);
        Button chatButton = V.findViewById(R.id.btnChat);
        chatButton.setVisibility(View.GONE);

        Button wsButton = V.findViewById(R.id.btnWhats);
        wsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWhatsApp();
            }
        });
        Button tlButton = V.findViewById(R.id.btnTelegram);
        tlButton.setVisibility(View.GONE);
        Button tiButton = V.findViewById(R.id.btnTiktok);
        tiButton.setVisibility(View.GONE);

        return V;
    }

    /*
     * Free the reference to listener when the Fragment is detached
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener drops the reference to the activity once the fragment is detached.
        listener = null;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removed here because the observer belongs to one view and each onCreateView creates and
        // registers a new one.
        requireActivity().getContentResolver().unregisterContentObserver(volumeObserver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is created in the constructor and registered in onCreate, so this undoes
        // that registration on the same activity.
        if (timerReceiver != null) {

            requireActivity().unregisterReceiver(timerReceiver);}


    }

}
