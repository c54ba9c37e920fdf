/*
 * Hosts the radio's main screen (a toolbar, a locked navigation drawer and a HomeFragment) and
 * drives a bound MediaPlayerService that plays the stream URL held in a static field. A play/pause
 * tap from the fragment arrives in togglePlayback, which starts and binds the service on first
 * use. The service then reports back through the PlaybackCallback methods onLoading, start and
 * onStopped, which update the button, the status text and the playRequested/playing flags. A
 * connectivity receiver registered in onCreate tears the service down and shows a blocking dialog
 * when the network drops, and recreates the activity when it returns.
 */
package com.garvelio.radio.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.appcompat.app.AppCompatActivity;

import com.gospelidea.tiempodepaz.R;
import com.garvelio.radio.customviews.PlayPauseButton;
import com.garvelio.radio.fragments.FragmentDrawer;
import com.garvelio.radio.services.MediaPlayerService;
import com.garvelio.radio.services.Timer_Service;

import ui.HomeFragment;

import callbacks.PlaybackCallback;
import listeners.ItemClickListener;
import listeners.PlayPauseListener;

import v4.AppConstants;
import v4.LocaleHelper;
import v4.PreferenceHelper;
import v4.StoreUtils;

@SuppressLint("SimpleDateFormat")
public class HomeActivity extends AppCompatActivity
        implements PlaybackCallback, PlayPauseListener, FragmentDrawer.NavigationListener, FragmentDrawer.DrawerItemListener, ItemClickListener {

    private PlayPauseButton playButton;
    private TextView statusText;
    private DrawerLayout drawerLayout;

    /**
     * serviceBound is true only between onServiceConnected and an unbind. It is saved under
     * "ServiceState" but not restored: a recreated activity holds no binding of its own.
     */
    private boolean serviceBound = false;
    private boolean backgroundServiceBound = false;
    /**
     * Set true only in start() and cleared only by resetPlaybackState and showNoInternet, so after
     * a pause it stays true; togglePlayback relies on that to resume a bound service through
     * playMedia.
     */
    private boolean playing = false;
    /**
     * Records that the user asked for audio: togglePlayback and onLoading set it, and every pause
     * path (togglePlayback, onStopped, onTimeUpdate, showNoInternet) clears it.
     */
    private boolean playRequested = false;

    private Bitmap albumArt = null;
    private String albumCoverPath = "";
    private String albumCoverSource = "";
    private String trackTitle = "";
    private String artistName = "";
    private String lastArtist = "";
    private String lastTitle = "";

    /**
     * Both counters are reset by startLoading, to 0 and 10, each time the service is started.
     */
    private int albumSearchCount;
    private int albumSearchLimit;
    private MediaPlayerService playerService;
    private Handler handler;
    private PlaceholderTask placeholderTask;

    private Toolbar toolbar;

    private Fragment currentFragment = null;

    private androidx.appcompat.app.AlertDialog noInternetDialog;
    @SuppressLint("StaticFieldLeak")
    private static HomeActivity instance;

    /**
     * Static, so a value written by startWithStream on any HomeActivity object, even one built
     * with new, is visible to the instance Android creates from the intent.
     */
    private static String streamUrl;

    private final String logTag = "DBG " + this.getClass().getSimpleName();

    /**
     * On connect, takes the service from the LocalBinder and registers this activity as its
     * PlaybackCallback, so the service's callbacks reach onLoading, start and onStopped.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            MediaPlayerService.LocalBinder binder = (MediaPlayerService.LocalBinder) service;
            playerService = binder.getService();
            serviceBound = true;

            playerService.setPlaybackCallback(HomeActivity.this);

        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Only the flag is cleared; playerService keeps its reference, so checks of
            // playerService != null still see the old service.
            serviceBound = false;
        }
    };

    /**
     * Offline, showNoInternet stops playback and blocks the screen. Once online again with the
     * dialog up, recreate() reruns onCreate, which adds HomeFragment only when the network is
     * available.
     */
    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isNetworkAvailable()) {
                showNoInternet();
            } else {
                if (noInternetDialog != null) {
                    if (noInternetDialog.isShowing()) {
                        noInternetDialog.dismiss();
                        recreate();
                    }
                    // Cleared even when the dialog was not showing, so a later connectivity
                    // broadcast does not recreate the activity again.
                    noInternetDialog = null;
                }
            }
        }
    };

    // asignar los items de la pantallas principal
    private void selectDrawerItem(int position) {
        // Position 0 shows section 0 of the home fragment; it does nothing when the fragment was
        // never added because onCreate ran offline. Position 1 opens the store page. Position 2
        // opens Timer_Activity with request code 1, which onActivityResult matches. Other
        // positions are ignored.
        switch (position) {
            case 0:
                if (currentFragment != null) {
                    ((HomeFragment) currentFragment).showSection(0);
                }
                break;
            case 1:
                openStoreRating();
                break;
            case 2:
                Intent timerIntent = new Intent(this, Timer_Activity.class);
                startActivityForResult(timerIntent, 1);
                break;
            default:
                break;
        }
    }

    public static HomeActivity getInstance() {
        return instance;
    }

    /**
     * Called first in onCreate, so an activity rebuilt by recreate() starts unbound and not
     * playing, whatever the old instance held.
     */
    private void resetPlaybackState() {
        serviceBound = false;
        backgroundServiceBound = false;
        playRequested = false;
        playing = false;
    }

    /**
     * True only when an active network exists and reports connected; no active network gives null
     * and so false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * The market: URI opens the store app; if no app handles it, ActivityNotFoundException falls
     * back to the web listing in a browser.
     */
    private void openStoreRating() {
        String packageName = StoreUtils.getPackageName(this.getApplicationContext());

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            this.startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            this.startActivity(intent);
        }
    }

    /**
     * The url must be non-null, since equals is called on it. An empty url shows a toast and
     * starts nothing. startService runs before bindService, so the service keeps running on its
     * own. serviceBound stays false until onServiceConnected arrives.
     */
    private void startRadioService(String url) {
        // Solo iniciar si no ya se ha iniciado
        if (!url.equals("")) {
            if (!serviceBound) {
                Intent i = new Intent(this, MediaPlayerService.class);
                i.putExtra("media", url);
                i.putExtra("show", PreferenceHelper.getShow(getApplicationContext()));
                startService(i);
                bindService(i, serviceConnection, Context.BIND_AUTO_CREATE);
            }
        } else {
            Toast.makeText(getApplicationContext(), this.getString(R.string.no_url_for_radio), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Does no work in the background; it is started by startLoading and cancelled by start() and
     * onDestroy, which only look at its status.
     */
    private static class PlaceholderTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }
    }

    /**
     * Media is stopped only when playback was both requested and running. A bound service is also
     * torn down, and then a non-cancelable dialog is shown that only networkReceiver dismisses.
     */
    private void showNoInternet() {
        // Detener la reproducción al perder internet
        if (playRequested && playing) {
            if (playerService != null) {
                playerService.stopMedia();
            }
            playRequested = false;
            playing = false;
        }

        // Si el servicio está activo, detenerlo
        if (serviceBound) {
            if (playerService != null) {
                playerService.stopSelf();
                // The callback is cleared before unbinding so the service no longer calls into
                // this activity.
                playerService.setPlaybackCallback(null);
            }
            unbindService(serviceConnection);
            Intent serv = new Intent(this, MediaPlayerService.class);
            stopService(serv);
            serviceBound = false;
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.lost_internet));
        builder.setMessage(getString(R.string.no_internet));
        builder.setCancelable(false);
        // Dismissing any earlier dialog keeps repeated connectivity-loss broadcasts from stacking
        // dialogs.
        if (noInternetDialog != null) noInternetDialog.dismiss();
        noInternetDialog = builder.create();
        noInternetDialog.show();
    }

    /**
     * Takes a View, the signature for an XML onClick handler. The positive button finishes the
     * activity, and onDestroy then stops the services; the negative button only closes the dialog.
     */
    public void Off(View view) {

        String buttonPositive = getResources().getString(R.string.positivo);
        String buttonNegative = getResources().getString(R.string.negativo);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setMessage(getResources().getString(R.string.exit_msj));
        builder.setCancelable(true);

        builder.setPositiveButton(buttonPositive, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        builder.setNegativeButton(buttonNegative, null);
        builder.show();
    }

    // sirve para el localimanager
    @Override
    protected void attachBaseContext(Context newBase) {

        super.attachBaseContext(LocaleHelper.wrap(newBase));
        // Runs each time a base context is attached, so the language is set to "es" on every
        // creation.
        LocaleHelper.setLocale(this, "es");
    }

    @Override
    public void onStopped() {
        // Assumes playButton and statusText were supplied by an earlier togglePlayback call. It
        // resets the UI to stopped and clears playRequested, then pauses the service.
        playButton.setIsPlaying(false);
        statusText.setText(this.getString(R.string.st_stopped));
        playRequested = false;
        playerService.pauseMedia();
    }

    public Bitmap getAlbumArt() {
        return this.albumArt;
    }

    public String getTrackTitle() {
        return this.trackTitle;
    }

    @Override
    public void close() {
        this.finish();
    }

    @Override
    public void togglePlayback(PlayPauseButton playBtn, TextView statusTxt) {

        // Kept so the later service callbacks can update the same button and text.
        playButton = playBtn;
        statusText = statusTxt;

        // Trace: first tap (not requested, unbound) checks the URL, starts the loading task and
        // the service, then sets playRequested. A tap while requested and playing pauses. A tap
        // while requested but not yet playing is ignored. A tap while not requested, bound and
        // previously playing resumes with playMedia. A tap while bound but never playing returns
        // without setting playRequested.
        if (playRequested) {
            if (playing) {
                playerService.pauseMedia();
                playRequested = false;
            }
        } else {
            if (!serviceBound) {  // si el servicio no está bound, solicitar el service

                if (streamUrl == null || streamUrl.equals("")) {
                    Toast.makeText(getApplicationContext(), this.getString(R.string.no_url_for_radio), Toast.LENGTH_SHORT).show();
                    return;
                }
                handler = new Handler();
                startLoading();
                startRadioService(streamUrl);
            } else {  // servicio bound

                if (!playing) {  // si playback ha sido parado
                    return;
                }

                playerService.playMedia();
            }
            playRequested = true;
        }
    }

    public String getArtistName() {
        return this.artistName;
    }

    @Override
    public void onLoading() {
        // Marks the UI as playing and calls playMedia as soon as the service reports loading,
        // before start() confirms audio.
        playButton.setIsPlaying(true);
        playButton.setVisibility(View.VISIBLE);
        statusText.setText(this.getString(R.string.st_playing));
        playRequested = true;
        playerService.playMedia();
    }

    public void goHome() {
        // Launches the home screen instead of finishing, so this activity and its bound service
        // stay alive in the background.
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startMain);
    }

    public void startWithStream(Context context, String url) {
        // FLAG_ACTIVITY_NEW_TASK is needed because the caller's context may not be an activity. A
        // SplashScreenActivity caller is finished so back does not return to it.
        this.streamUrl = url;
        Intent intentHome = new Intent(context, HomeActivity.class);
        intentHome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intentHome);
        try {
            if (context instanceof SplashScreenActivity) {
                ((SplashScreenActivity) context).finish();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void closeDrawer() {
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    @Override // recibe la hora
    public void onTimeUpdate(String hora) {
        // Pauses only when the reported time reads "0:0:0" and audio is both requested and
        // playing; any other time is ignored.
        if (hora.equalsIgnoreCase("0:0:0")) {
            if (playRequested && playing) {
                playerService.pauseMedia();
                playRequested = false;
            }
        }
    }

    public void setTrackTitle(String trackTitle) {
        this.trackTitle = trackTitle;
    }

    public void setAlbumCoverPath(String albumCoverPath) {
        this.albumCoverPath = albumCoverPath;
    }

    public void setArtistName(String artistName) {

        this.artistName = artistName;
    }

    @Override
    public void onDrawerItemClick(View view, int position) {
        selectDrawerItem(position);
    }

    @Override   //recibimos el estado del timer al volver de Timer_Activity
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {  // recibir hora del Timer_Activity
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the Timer_Activity launch in selectDrawerItem. A missing or empty
        // "MyData" extra clears the fragment's timer.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                String result = data.getStringExtra("MyData");
                if (result == null || result.equals("")) {
                    if (currentFragment != null) {
                        ((HomeFragment) currentFragment).clearTimer();
                    }
                }
            }
        }
    }

    // para el boton back de la pantalla movil
    @Override
    public void onBackPressed() { // 'back' de la pantalla
        // Back closes an open drawer first; otherwise it goes to the home screen like goHome,
        // leaving this activity running.
        DrawerLayout mDrawerLayout = this.findViewById(R.id.drawer_layout);
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            goHome();
        }
    }

    // cuando arranca la activity:
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        resetPlaybackState();

        instance = this;

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        toolbar = this.findViewById(R.id.toolbar_home_main_custom);
        this.setSupportActionBar(toolbar);
        ImageView icon = toolbar.findViewById(R.id.toolBarLogo);
        icon.setImageResource(R.drawable.playstore_icon);
        // After setSupportActionBar, getSupportActionBar returns the bar backed by the custom
        // toolbar, so these calls configure it.
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // obtener y mostrar el fragment de navegación
        drawerLayout = findViewById(R.id.drawer_layout);
        FragmentDrawer drawerFragment = (FragmentDrawer) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        drawerFragment.setUp(R.id.fragment_navigation_drawer, drawerLayout, toolbar);
        drawerFragment.setListener(this);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED); // deshabilita el gesto de abrir fragment

        // Posting defers the icon change until after onCreate returns, so it replaces any
        // navigation icon set during drawer setup.
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                Drawable d = ResourcesCompat.getDrawable(HomeActivity.this.getResources(), R.drawable.ic_nav_bar_open, null); // reemplazar el icono de apertura manualmente
                toolbar.setNavigationIcon(d);
            }
        });

        // display view para la posición del drawer 0
        selectDrawerItem(0);

        // Mostrar ventana modal que indica que para la reproducción es necesario conexión a internet
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Offline, currentFragment stays null and the container stays empty until the receiver's
        // recreate() after connectivity returns.
        if (isNetworkAvailable()) {
            FragmentManager fManager = getSupportFragmentManager();
            currentFragment = HomeFragment.newInstance();
            if (currentFragment != null) {
                fManager.beginTransaction()
                        .replace(R.id.container, currentFragment)
                        .commit();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown order: timer service, dialog, receiver (registered in onCreate), then the
        // player service if bound, then the pending loading task.
        super.onDestroy();

        // Detener el servicio de Timer si está activo
        stopService(new Intent(this, Timer_Service.class));

        if (noInternetDialog != null) {
            if (noInternetDialog.isShowing()) {
                noInternetDialog.dismiss();
            }
            noInternetDialog = null;
        }

        unregisterReceiver(networkReceiver);

        // The same teardown as showNoInternet: the callback is detached before unbinding, and the
        // service is stopped.
        if (serviceBound) {
            if (playerService != null) {
                playerService.stopSelf();
                playerService.setPlaybackCallback(null);
            }
            unbindService(serviceConnection);
            Intent serv = new Intent(this, MediaPlayerService.class);
            stopService(serv);
        }

        //CANCELAR CUALQUIER TAREA QUE NO HAYA TERMINADO
        if (placeholderTask != null && placeholderTask.getStatus() != AsyncTask.Status.FINISHED) {
            placeholderTask.cancel(true);
        }
    }

    @Override  //controles externos de volmen
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys refresh the fragment's volume display and return false, so the system still
        // changes the volume. Back mirrors onBackPressed. Every other key returns true and is
        // consumed here.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                ((HomeFragment) getSupportFragmentManager().findFragmentById(R.id.container)).refreshVolume();
                return false;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                ((HomeFragment) getSupportFragmentManager().findFragmentById(R.id.container)).refreshVolume();
                return false;
            case KeyEvent.KEYCODE_BACK:
                DrawerLayout mDrawerLayout = this.findViewById(R.id.drawer_layout);
                if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                    mDrawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    goHome();
                }
                return true;
            default:
                return true;
        }
    }

    @Override  //controles externos de volmen
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Mirrors onKeyDown for volume keys, so the display is refreshed on both press and
        // release.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                ((HomeFragment) getSupportFragmentManager().findFragmentById(R.id.container)).refreshVolume();
                return false;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                ((HomeFragment) getSupportFragmentManager().findFragmentById(R.id.container)).refreshVolume();
                return false;
            default:
                return true;
        }
    }

    // para cargar los datos guardados después de un cambio de configuración si una instancia previa existe.
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {

        super.onRestoreInstanceState(savedInstanceState);
        // Only backgroundServiceBound is read back; serviceBound starts false from
        // resetPlaybackState.
        backgroundServiceBound = savedInstanceState.getBoolean("backgroundServiceBound");
    }

    // antes de que la activity sea destruida:
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Saved before super so both flags are in the bundle; onRestoreInstanceState reads back
        // backgroundServiceBound only.
        savedInstanceState.putBoolean("ServiceState", serviceBound);
        savedInstanceState.putBoolean("backgroundServiceBound", backgroundServiceBound);
        super.onSaveInstanceState(savedInstanceState);
    }

    // tarea de cargado (si se quiere un control)
    public void startLoading() {
        // Runs on the thread pool executor so the task does not wait behind other AsyncTasks on
        // the default serial executor.
        albumSearchLimit = 10;
        albumSearchCount = 0;
        (placeholderTask = new PlaceholderTask()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Runs only after start() has set playing. It starts a cover search and pushes title and
     * artist to the fragment; the local albumArt shadows the field and only gates a log.
     */
    public void refreshAlbumInfo() {
        if (playing) {
                String title = getTrackTitle();
            String artist = getArtistName();
            Bitmap albumArt = getAlbumArt();
                Log.d(logTag, "updateAlbum 2: " + title);

                searchAlbumCover();

                ((HomeFragment) getSupportFragmentManager().findFragmentById(R.id.container)).updateTrackInfo(title, artist);

                if (albumArt != null) {
                    if (!title.equals("") || !artist.equals("")) {
                        Log.d(logTag, "updatealbum3!: " + title);
                    }
                }
        }
    }

    /**
     * A search starts only when both title and artist are non-empty. Any exception is logged and
     * swallowed, so a failed lookup never stops playback updates.
     */
    public void searchAlbumCover() {
        try {
                String coverMetaData[] = new String[2];
                coverMetaData[0] = getTrackTitle();
                coverMetaData[1] = getArtistName();
            if (!coverMetaData[0].equals("") && !coverMetaData[1].equals("")) {
                    new AlbumCoverTask().execute(coverMetaData);
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // comienzo del audio:
    @Override
    public void start() {
        // The service reports that audio began: the UI switches to playing and the loading task is
        // cancelled if still running.
        playing = true;
        playButton.setIsPlaying(true);
        statusText.setText(this.getString(R.string.st_playing));
        playButton.setVisibility(View.VISIBLE);
        if (placeholderTask != null) {
            if (placeholderTask.getStatus() != AsyncTask.Status.FINISHED) {
                placeholderTask.cancel(true);
            }
        }
    }

    /**
     * onPostExecute runs on the main thread. A non-null result records the source and path and
     * hands it to the fragment, null clears the cover, and either way "ALBUM_UPDATED" is
     * broadcast.
     */
    private class AlbumCoverTask extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(
                String... coverMetaData) {
            String imgUrl = "";
            return imgUrl;
        }

        @Override
        protected void onPostExecute(String result) {

            HomeActivity.this.albumCoverPath = result;
            HomeFragment homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentById(R.id.container);

            if (result != null) {
                HomeActivity.this.albumCoverSource = AppConstants.ALBUM_SOURCE;
                setAlbumCoverPath(result);
                Log.d(logTag, "Album cover found!");
                homeFragment.setAlbumCover(result);
            } else {
                HomeActivity.this.albumCoverSource = "";
                homeFragment.setAlbumCover(null);
                Log.d(logTag, "No album founded");
            }
            // Sent in both branches, so listeners refresh after a failed lookup too.
            Intent intent = new Intent("ALBUM_UPDATED");
            sendBroadcast(intent);
        }
    }

}
