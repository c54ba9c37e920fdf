/*
 * Runs live radio playback as an Android service that activities start, passing the stream url and
 * show name as extras, and also bind to through LocalBinder. onCreate sets up call-state
 * listening, the headphone-unplug receiver, the metadata fetcher and the notification channel.
 * onStartCommand then requests audio focus, builds the media session and player once, and routes
 * notification taps through handleMediaAction. Playback is asynchronous: preparePlayer or
 * playMedia set the data source and prepare, and onPrepared calls play, which starts sound and
 * posts the foreground notification with id 101. Calls, focus loss, unplugging and user actions
 * stop or mute the stream, and the isPlayerStarted and pausedByCall flags decide whether a later
 * call-idle or focus-gain event resumes it. While playing, a 10-second timer fetches artist and
 * title off the main thread and pushes changes to HomeActivity.
 */
package com.garvelio.radio.services;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.session.MediaSessionManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.gospelidea.tiempodepaz.R;
import com.garvelio.radio.activities.HomeActivity;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

import listeners.PlaybackEvents;
import listeners.PlayerListener;
import listeners.ServiceEventListener;
import player.MediaPlayerWrapper;
import state.PlaybackState;
import v4.LocaleHelper;
import utils.StreamMetadataFetcher;

/**
 * The service is its own player, focus and service-event listener, so callbacks from
 * MediaPlayerWrapper and AudioManager land in the methods below and share this instance's fields.
 */
public class MediaPlayerService extends Service implements PlayerListener, ServiceEventListener, AudioManager.OnAudioFocusChangeListener, PlaybackEvents {

    /**
     * Android creates services itself, so all setup happens in onCreate and onStartCommand rather
     * than here.
     */
    public MediaPlayerService() {
    }

    /**
     * Created once by preparePlayer and then reused: playMedia resets this same object and
     * prepares it again instead of making a new one. It stays null until the first start command
     * that carries a url.
     */
    private MediaPlayerWrapper mediaPlayer;
    /**
     * Used as a "session already built" marker: setupMediaSession returns early and onStartCommand
     * skips setup once it is non-null.
     */
    private MediaSessionManager mediaSessionManager;
    private MediaSessionCompat mediaSession;
    /**
     * Taken from the session's own controller, so play and pause sent through it come back into
     * the session callback set in setupMediaSession.
     */
    private MediaControllerCompat.TransportControls transportControls;
    private Bitmap largeIcon;
    /**
     * Latest raw artist and title as received, before any charset conversion; updateMetadata
     * compares these against the last pair.
     */
    private String artist = "";
    private String title = "";
    private String pendingTitle = "";
    /**
     * Pair seen at the last METADATA_UPDATED broadcast. Both start empty, so the first poll that
     * returns a non-empty artist or title counts as a change.
     */
    private String lastArtist = "";
    private String lastTitle = "";
    private final NotificationManager notificationManager = null;
    /**
     * Prefix plus the runtime class's simple name, used as the tag of every log line here.
     */
    private final String logTag = "DBG " + getClass().getSimpleName();
    private TelephonyManager telephonyManager;            // Rutinas para escuchar o detectar llamadas telefónicas entrantes...
    /**
     * Assigned in registerPhoneStateListener; onDestroy takes non-null as its cue to call listen
     * with LISTEN_NONE.
     */
    private PhoneStateListener phoneStateListener;
    /**
     * Set when a call handler pauses or mutes playback. On the idle state it is cleared and
     * decides whether anything is resumed.
     */
    private boolean pausedByCall;
    /**
     * Set by play and playMedia, and cleared by pauseMedia and stopMedia only when they actually
     * stopped a playing stream. Call-idle and focus-gain handlers restart playback only while it
     * is true.
     */
    private boolean isPlayerStarted;
    /**
     * Filled from the "show" extra, defaulting to empty. A non-empty value selects the
     * notification layout that shows the show name.
     */
    private String showName = "";
    private final Handler handler = new Handler();
    private final Runnable delayedStopRunnable = () -> delayedStop();
    /**
     * Registered in onCreate for ACTION_AUDIO_BECOMING_NOISY, which the platform sends when audio
     * output is about to move to the speaker, for example when headphones are unplugged.
     */
    private BroadcastReceiver noisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            pauseMedia();
            Log.d(logTag, "Becoming Noisy ");
            // This runs whether or not pauseMedia stopped anything, so the paused notification is
            // posted and the service goes foreground even if nothing was playing. Below Lollipop
            // the plain notification is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) updateNotification(PlaybackState.PAUSED);
            else showSimpleNotification();
        }
    };
    /**
     * Stream address from the "media" extra. It is kept across start commands and read again by
     * preparePlayer and playMedia every time the data source is rebuilt.
     */
    private String mediaUrl;
    /**
     * Optional UI hook set through setPlaybackCallback. Every use here is null-checked, and when
     * it is set closeMedia hands closing over to it entirely.
     */
    private callbacks.PlaybackCallback playbackCallback;

    /**
     * Set on Android S and later by registerPhoneStateListener. onDestroy uses it to decide
     * whether to unregister callStateCallback.
     */
    private boolean telephonyCallbackRegistered;

    /**
     * Built only on Android S and later, where TelephonyCallback exists. On older versions the
     * field is null and registerPhoneStateListener uses phoneStateListener instead.
     */
    @SuppressLint("NewApi")
    private final CallStateCallback callStateCallback = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? new CallStateCallback() {
        @Override
        public void onCallStateChanged(int state) {
            // Ringing and off-hook are handled the same way, so both an incoming call and an
            // active call pause the radio.
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING: 
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    // Before the first start command with a url there is no player, so there is
                    // nothing to pause.
                    if (mediaPlayer == null) {
                        return;
                    }

                    // pauseMedia clears isPlayerStarted; it is kept so that idle can resume.
                    boolean wasStarted = isPlayerStarted;
                    pauseMedia();
                    isPlayerStarted = wasStarted;
                    // Example: while playing, ringing stops the stream, restores isPlayerStarted
                    // to true and sets this flag, so idle later calls playMedia. If the user had
                    // already paused, isPlayerStarted was false before the call, so it stays false
                    // and idle only clears this flag.
                    pausedByCall = true;

                    Log.d(logTag, "Pausando radio por llamada entrante " + android.os.Build.VERSION.SDK_INT);

                    break;

                // Resuming needs both pausedByCall and isPlayerStarted, and pausedByCall is
                // cleared even when no resume happens.
                case TelephonyManager.CALL_STATE_IDLE:
                    if (mediaPlayer != null) {
                        if (!pausedByCall) return;
                        pausedByCall = false;

                        // If playback is already running again, for example restarted by the user
                        // during the call, nothing is restarted.
                        if (!mediaPlayer.isPlaying()) {
                            if (isPlayerStarted) {
                                // playMedia requests audio focus again and re-prepares from
                                // mediaUrl, because pauseMedia gave up both focus and the prepared
                                // stream.
                                playMedia();
                                Log.d(logTag, "Reiniciando radio por llamada entrante " + android.os.Build.VERSION.SDK_INT);
                                return;
                            }
                        }
                        break;
                    }

                    return;
                default:
                    return;
            }
        }
    } : null;

    private final PhoneStateListener legacyCallListener = Build.VERSION.SDK_INT < Build.VERSION_CODES.S
            ? new PhoneStateListener() {
        @Override
        public void onCallStateChanged(final int callType, final String phoneNumber) {
            switch (callType) {
                case TelephonyManager.CALL_STATE_RINGING:
                case TelephonyManager.CALL_STATE_OFFHOOK: // Hay una llamada entrante. Pausa la radio...
                    if (mediaPlayer == null) return;
                    pauseMedia();
                    pausedByCall = true;
                    Log.d(logTag, "Pausando radio por llamada entrante " + android.os.Build.VERSION.SDK_INT);
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    if (mediaPlayer == null) return;
                    if (!pausedByCall) return;
                    pausedByCall = false;
                    if (!mediaPlayer.isPlaying()) {
                        if (isPlayerStarted) {
                            playMedia();
                            Log.d(logTag, "Reiniciando radio por llamada entrante " + android.os.Build.VERSION.SDK_INT);
                        }
                    }
            }
        }
    } : null;

    private final IBinder binder = new LocalBinder();           // Inicializar el objeto binder desde la clase LocalBinder (vinculador local)...

    /**
     * Clients bound from the same process receive this binder and call getService to reach public
     * methods such as setPlaybackCallback, playMedia and closeMedia directly.
     */
    public class LocalBinder extends Binder {
        public MediaPlayerService getService() { return MediaPlayerService.this; }
    }

    /**
     * registerTelephonyCallback delivers call-state changes only to callbacks that also implement
     * CallStateListener, so the two are joined in one type that a single anonymous instance can
     * satisfy.
     */
    private static abstract class CallStateCallback extends TelephonyCallback implements TelephonyCallback.CallStateListener {} // Subclase de TelephonyCallback, que implementa la interfaz TelephonyCallback.CallStateListener...

    /**
     * Maps codes 0 to 4 onto the action strings that handleMediaAction recognises; any other code
     * gives null. The code also serves as the request code. Example: 1 gives ACTION_PAUSE with
     * request code 1, and onStartCommand later sends it through handleMediaAction to
     * transportControls.pause().
     */
    private PendingIntent getActionPendingIntent(int actionType) {
        String action;
        Intent intent = new Intent(this, MediaPlayerService.class);
        switch (actionType) {
            case 0: action = "ACTION_PLAY"; break;
            case 1: action = "ACTION_PAUSE"; break;
            case 2: action = "ACTION_NEXT"; break;
            case 3: action = "ACTION_PREVIOUS"; break;
            case 4: action = "ACTION_STOP"; break;
            default: return null;
        }

        intent.setAction(action);
        return PendingIntent.getService(this, actionType, intent, PendingIntent.FLAG_MUTABLE);
    }

    /**
     * Registered once in onCreate and unregistered in onDestroy. unregisterReceiver throws
     * IllegalArgumentException for a receiver that is not registered, so the two calls must stay
     * paired.
     */
    private void registerNoisyReceiver() {
        IntentFilter intentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        this.registerReceiver(this.noisyReceiver, intentFilter);

    }

    /**
     * audioManager is assigned only in requestAudioFocus, so that method must have run at least
     * once before this one.
     */
    private void removeAudioFocus() {
        Log.d(logTag, "void removeAudioFocus()");
        audioManager.abandonAudioFocus(this);
    }

    /**
     * Every startForeground call here uses id 101, so cancelling that id removes the media
     * notification.
     */
    private void cancelNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        manager.cancel(101);
    }

    private AudioManager audioManager;

    /**
     * Passes this service as the listener, so later focus changes arrive at onAudioFocusChange.
     * onStartCommand stops the service when this returns false.
     */
    private boolean requestAudioFocus() {
        this.audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        int result = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Log.d(logTag, "requestAudioFocus() - true ");
            return true;
        } else {
            Log.d(logTag, "requestAudioFocus() - false ");
            return false;
        }
    }

    /**
     * PLAYING shows the pause icon wired to ACTION_PAUSE, and PAUSED shows the play icon wired to
     * ACTION_PLAY. Any other state keeps the pause icon with a null intent and empty text.
     * mediaSession must already exist, because its token is read for the media style.
     */
    private void updateNotification(PlaybackState playbackState) {
        String appName = getResources().getString(R.string.app_name);

        String actionText = "";
        int icon = R.drawable.ic_orange_pause_btn;
        PendingIntent pendingIntent = null;
        if (playbackState == PlaybackState.PLAYING) {
            pendingIntent = getActionPendingIntent(1);
            actionText = "pause";
        } else if (playbackState == PlaybackState.PAUSED) {
            icon = R.drawable.ic_orange_play_btn;
            pendingIntent = getActionPendingIntent(0);
            actionText = "play";
        }

        // The close action is always added second, so setShowActionsInCompactView(0, 1) keeps both
        // the toggle and close buttons visible in the collapsed notification.
        PendingIntent stopPendingIntent = getActionPendingIntent(4);

        Bitmap img = BitmapFactory.decodeResource(getResources(), R.drawable.playstore_icon);

        NotificationCompat.Builder mNotificationBuilder;

        // getString(R.string.label_now_playing_on_radio) is cut out of showName wherever it
        // occurs. If showName is that label followed by a program name, only the program name is
        // shown as content text.
        if (!showName.equals("")) {
            String replace = showName.replace(getString(R.string.label_now_playing_on_radio), "");
            mNotificationBuilder = new NotificationCompat.Builder(this, "10001")
                    .setShowWhen(false)
                    .setStyle(new androidx.media.app.NotificationCompat.MediaStyle().setMediaSession(mediaSession.getSessionToken())
                            .setShowActionsInCompactView(0, 1 ))
                    .setColor(Color.parseColor("#ee8c04"))
                    .setLargeIcon(img)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentText(replace)
                    .setContentTitle(getString(R.string.label_now_playing))
                    .setChannelId("10001")
                    .addAction(icon, actionText, pendingIntent)
                    .addAction(R.drawable.ic_close_notificatioin, "", stopPendingIntent);
        } else {
            // Create intent that will bring our app to the front, as if it was tapped in the app
            // launcher
            Intent showTaskIntent = new Intent(this, HomeActivity.class);
            // SINGLE_TOP with CLEAR_TOP brings an existing HomeActivity instance back to the top
            // instead of stacking a new one.
            showTaskIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 0 together with FLAG_UPDATE_CURRENT means each rebuild updates the same
            // PendingIntent rather than creating another one.
            PendingIntent contentIntent = PendingIntent.getActivity(
                    this,
                    0,
                    showTaskIntent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
            );

            mNotificationBuilder = new NotificationCompat.Builder(this, "10001")
                    .setContentIntent(contentIntent)
                    .setShowWhen(true)
                    .setStyle(new androidx.media.app.NotificationCompat.MediaStyle().setMediaSession(mediaSession.getSessionToken())
                            .setShowActionsInCompactView(0, 1 ))
                    .setColor(Color.parseColor("#ee8c04"))
                    .setLargeIcon(img)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setChannelId("10001")
                    .setPriority(NotificationCompat.PRIORITY_LOW)
                    .setContentTitle(appName)
                    .addAction(icon, actionText, pendingIntent)
                    .addAction(R.drawable.ic_close_notificatioin, "", stopPendingIntent);
        }

        Notification mNotification = mNotificationBuilder.build();

        // From Android Q the type passed must be among the foreground service types declared for
        // this service, so media playback is named here. Calling startForeground again with id 101
        // replaces the visible notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(101, mNotification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
        } else {
            startForeground(101, mNotification);
        }
    }

    /**
     * Path used below Lollipop: no media style, session or action buttons. It still uses id 101,
     * so it replaces any notification posted by updateNotification.
     */
    private void showSimpleNotification() {
        String appName = getResources().getString(R.string.app_name);
        Bitmap img = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

        NotificationCompat.Builder mNotificationBuilder;

        // The same label stripping as in updateNotification, with the result shown as content text
        // under the app name.
        if (!showName.equals("")) {
            String replace = showName.replace(getString(R.string.label_now_playing_on_radio), "");
            mNotificationBuilder = new NotificationCompat.Builder(this, "10001")
                    .setShowWhen(false)
                    .setContentTitle(appName)
                    .setColor(Color.parseColor("#ee8c04"))
                    .setLargeIcon(img)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentText(replace);
        } else {
            mNotificationBuilder = new NotificationCompat.Builder(this, "10001")
                    .setShowWhen(false)
                    .setContentTitle(appName)
                    .setColor(Color.parseColor("#ee8c04"))
                    .setLargeIcon(img)
                    .setSmallIcon(R.drawable.ic_notification);
        }

        Notification mNotification = mNotificationBuilder.build();
        startForeground(101, mNotification);
    }

    /**
     * Called once from onCreate. Unlike the other call handlers, phoneStateListener mutes the
     * player instead of stopping it. Example: ringing while playing sets volume to 0 and
     * pausedByCall to true. Idle then finds it still playing and restores volume 1, or restarts it
     * through playMedia if it stopped meanwhile while isPlayerStarted is true.
     */
    private void registerPhoneStateListener() {
        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);

        // Crear un objeto PhoneStateListener (Escucha de estado de teléfono) para detectar si se recibe una llamada telefónica entrante ...
        phoneStateListener = new PhoneStateListener() {
            @Override
            public void onCallStateChanged(int callType, String incomingNumber) {
                switch (callType) {

                    // If at least one call exists or the phone is ringing silence the MediaPlayer
                    case TelephonyManager.CALL_STATE_RINGING:
                    case TelephonyManager.CALL_STATE_OFFHOOK: // Hay una llamada entrante. Silencia la radio...
                        if (mediaPlayer == null) return; // Si la app aún no ha comenzado a reproducir medios sal ...
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.setVolume(0.0f, 0.0f);
                            pausedByCall = true;
                            Log.d(logTag, "Pausando app por llamada entrante - ongoingCall= " + pausedByCall);
                        }
                        break;
                    case TelephonyManager.CALL_STATE_IDLE:
                        //rutina que se ejecutará posterior a una llamada entrante.
                        if (mediaPlayer == null) return;
                        // Without this check, a call that arrives while nothing is playing would
                        // restore volume or restart playback on idle.
                        if (!pausedByCall) return;
                        pausedByCall = false;
                        if (!mediaPlayer.isPlaying()) {
                            if (isPlayerStarted) {
                                playMedia();
                                Log.d(logTag, "Reinicia radio después de llamada entrante " + android.os.Build.VERSION.SDK_INT);
                            }
                        } else {
                            mediaPlayer.setVolume(1.0f, 1.0f);
                        }
                }
            }
        };

        // Registrar el escucha de llamadas con el sistema operativo para recibir
        // el estado de las llamadas telefónicas en MediaPlayerService ...
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From Android S, registering for call state needs READ_PHONE_STATE; without that
            // permission no call handling is registered at all.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                telephonyManager.registerTelephonyCallback(getMainExecutor(), callStateCallback);
            }
            telephonyCallbackRegistered = true;
            Log.d(logTag, "registerTelephonyCallBack = " + telephonyCallbackRegistered + " " + android.os.Build.VERSION.SDK_INT);
        } else {
            // Before Android S, call state arrives through the deprecated listen API on
            // phoneStateListener.
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
        Log.d(logTag, "No permission needed " + android.os.Build.VERSION.SDK_INT);
    }

    /**
     * Only Android O and later have channels. The id "10001" must match the channel id given to
     * every NotificationCompat.Builder here, and IMPORTANCE_LOW keeps updates silent.
     */
    private void createNotificationChannel() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.channel_name);
            String description = getString(R.string.channel_description);
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel channel = new NotificationChannel("10001", name, importance);
            channel.setDescription(description);

            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Actions are compared case-insensitively. A null intent, a null action or an unknown action
     * does nothing. Stop goes to closeMedia rather than through the session.
     */
    private void handleMediaAction(Intent inte) {
        if (inte != null && inte.getAction() != null) {
            String actionString = inte.getAction();

            boolean play = actionString.equalsIgnoreCase("ACTION_PLAY");
            boolean pause = actionString.equalsIgnoreCase("ACTION_PAUSE");
            boolean next = actionString.equalsIgnoreCase("ACTION_NEXT");
            boolean prev = actionString.equalsIgnoreCase("ACTION_PREVIOUS");
            boolean stop = actionString.equalsIgnoreCase("ACTION_STOP");

            if (play) {
                // Goes through the session callback onPlay, which calls playMedia.
                transportControls.play();
            } else if (pause) {
                // Goes through the session callback onPause, which calls pauseMedia and releases
                // focus.
                transportControls.pause();
            } else if (next) {
                transportControls.skipToNext();
            } else if (prev) {
                transportControls.skipToPrevious();
            } else if (stop) {
                closeMedia();
            }

        }
    }

    /**
     * Registers this service for completion, error and prepared events, then resets the player and
     * sets the source. Any exception from source setup is printed and swallowed, so onPrepared
     * never fires and nothing plays.
     */
    private void preparePlayer() {
        mediaPlayer = new MediaPlayerWrapper(getApplicationContext());
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnPreparedListener(this);

        mediaPlayer.reset();
        // The metadata timer starts before preparation, but its task fetches only while isPlaying
        // is true, so no request goes out until sound starts.
        startMetadataUpdates();

        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            Uri uri = Uri.parse(mediaUrl);
            mediaPlayer.setDataSource(uri);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only once, because mediaSessionManager is set on Lollipop and later and the early
     * return checks it.
     */
    private void setupMediaSession() throws RemoteException {
        if (mediaSessionManager != null) return;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            mediaSessionManager = (MediaSessionManager) getSystemService(Context.MEDIA_SESSION_SERVICE);
        }

        mediaSession = new MediaSessionCompat(getApplicationContext(), "AudioPlayer");
        transportControls = mediaSession.getController().getTransportControls();

        mediaSession.setActive(true);
        // FLAG_HANDLES_TRANSPORT_CONTROLS lets play, pause and stop commands from media
        // controllers reach the callback below.
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);

        mediaSession.setCallback(new MediaSessionCompat.Callback() {

            // A stop that reaches the session cancels the notification, asks the service to stop
            // and releases focus; the player itself is stopped and released later in onDestroy.
            @Override
            public void onStop() {
                super.onStop();
                cancelNotification();
                stopSelf();
                removeAudioFocus();
                Log.d(logTag, "ejecutado onStop");
            }

            @Override
            public void onPause() {
                super.onPause();
                pauseMedia();
                removeAudioFocus();
                Log.d(logTag, "ejecutado onPause");
            }

            @Override
            public void onPlay() {
                super.onPlay();
                // Playback is always rebuilt from mediaUrl rather than resumed from a position,
                // since the source is a live stream.
                playMedia();
                Log.d(logTag, "ejecutado onPlay");
            }

            @Override
            public void onSeekTo(long position) {
                // Nothing beyond the default; a live stream has no position to seek to.
                super.onSeekTo(position);
            }
        });
    }

    // Detiene la reproducción si está sonando y actualiza la notificación a pausa...
    private void delayedStop() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stopPlayback();
            Log.d(logTag, "mediaPlayer.stopPlayBack ");
            if (playbackCallback != null) {
                playbackCallback.onStopped();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) updateNotification(PlaybackState.PAUSED);
            else showSimpleNotification();
        }
        Log.d(logTag, "delayedstopRunnable ");
    }

    /**
     * Pass null to go back to the built-in close behaviour in closeMedia.
     */
    public void setPlaybackCallback(callbacks.PlaybackCallback callback) {
        playbackCallback = callback;
    }

    /**
     * Reached from onPrepared once the async preparation ends. The isPlaying guard stops a second
     * start. It tells the callback start and posts the PLAYING notification, which also keeps the
     * service in the foreground.
     */
    public void play() {
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            isPlayerStarted = true;
            if (playbackCallback != null) {
                playbackCallback.start();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) updateNotification(PlaybackState.PLAYING);
            else showSimpleNotification();
        }
    }

    /**
     * Only one timer is active at a time: startMetadataUpdates cancels the previous one before
     * making a new one.
     */
    private Timer metadataTimer;

    // Start periodic metadata updates
    public void startMetadataUpdates() {
        // Point the metadata fetcher at the stream
        fetchMetadata();

        // A Handler made with no Looper argument is bound to the calling thread's looper, so the
        // timer's posts run on the thread that called this method, which is where the AsyncTask is
        // launched and the player is read.
        final Handler timerHandler = new Handler();
        if (metadataTimer != null) {
            // preparePlayer and playMedia both call this method, so without the cancel each replay
            // would add another 10-second poller.
            metadataTimer.cancel();
        }
        metadataTimer = new Timer();

        TimerTask updateTask = new TimerTask() {
            @Override
            public void run() {
                timerHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (mediaPlayer.isPlaying()) {
                                // Runs every 10 seconds starting at once, but a request is made
                                // only while the stream is playing. Errors, including a malformed
                                // URL, are only logged.
                                new MetadataFetchTask().execute(new URL(getStreamUrl()));
                            }
                        } catch (Exception e) {
                            Log.d(logTag, e.getLocalizedMessage());
                        }
                    }
                });
            }
        };

        // Schedule the task to run every 10 seconds
        metadataTimer.schedule(updateTask, 0, 10000);
    }

    /**
     * If the player exists, focus is always released, even when nothing was playing. A playing
     * stream is stopped and isPlayerStarted is cleared, so call and focus handlers will not
     * restart it. Below Lollipop the notification is left unchanged.
     */
    public void stopMedia() {
        if (mediaPlayer == null) {
            Log.d(logTag, "stopMedia() - mediaPlayer == Null:");
        } else {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stopPlayback();
                isPlayerStarted = false;
                Log.d(logTag, "stopMedia() isPlayerStarted: " + isPlayerStarted);
                if (playbackCallback != null) {
                    playbackCallback.onStopped();
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) updateNotification(PlaybackState.PAUSED);
            }
            this.removeAudioFocus();

            Log.d(logTag, "stopMedia() - removeAufioFocus fuera de IF");
        }
    }

    /**
     * A null title drops the whole update, artist included. Both strings are turned into ISO-8859-1
     * bytes and read back with the platform default charset, so UTF-8 text that was read as
     * Latin-1 is repaired: the two characters "Ã©" (bytes C3 A9) come back as "é". Characters
     * outside Latin-1 become '?'. HomeActivity.getInstance() must be non-null whenever metadata
     * arrives.
     */
    public void updateMetadata(String artist, String title) {
        if (title != null) {
            // These undecoded values, not the converted strings, are the ones compared with
            // lastArtist and lastTitle below.
            this.artist = artist;
            this.title = title;

            try {
                //TODO Metadata Decoding
                byte[] byteArray = artist.getBytes("ISO-8859-1");
                String artistName = new String(byteArray);
                HomeActivity.getInstance().setArtistName(artistName);
            } catch (UnsupportedEncodingException e) {
                // Should never happen
                throw new AssertionError("UTF-8 is unknown");
            }

            try {
                //TODO Metadata Decoding
                byte[] byteArray = this.title.getBytes("ISO-8859-1");
                String trackTitle = new String(byteArray);
                HomeActivity.getInstance().setTrackTitle(trackTitle);
            } catch (UnsupportedEncodingException e) {
                // Should never happen
                throw new AssertionError("UTF-8 is unknown");
            }

            // The fetch repeats every 10 s, so the broadcast and album refresh happen only when
            // artist or title differ from the last values seen. The labels on screen are still set
            // on every poll.
            if (!this.artist.equals(lastArtist) || !this.title.equals(lastTitle)) {
                // Example: poll 1 gives ("A", "X") and broadcasts; poll 2 gives ("A", "X") again
                // and skips; poll 3 gives ("A", "Y") and broadcasts, since only the title changed.
                lastArtist = this.artist;
                lastTitle = this.title;
                // The broadcast carries no extras, so receivers have to read the values from
                // elsewhere.
                Intent intent = new Intent("METADATA_UPDATED");
                sendBroadcast(intent);

                System.out.println(this.artist);
                System.out.println(this.title);

                Log.d(logTag, "Updating metadata artist: " + this.artist + " - " + "title: " + this.title);
                HomeActivity.getInstance().refreshAlbumInfo();
            }
        }
    }

    /**
     * Only points the fetcher at the stream; the actual network read happens later in
     * MetadataFetchTask. metadataFetcher is created in onCreate and must exist before
     * preparePlayer runs.
     */
    public void fetchMetadata() {
        try {
            if (getStreamUrl() != null)
                metadataFetcher.setStreamUrl(new URL(getStreamUrl()));
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPrepared() {
        play();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrap(newBase));
        LocaleHelper.setLocale(this, "es");
    }

    @Override
    public boolean onError(Exception e) {
        Log.d("MediaPlayer Error", "" + e);
        return false;
    }

    @Override
    public void onCompletion() {
        stopMedia();
        //stop the service when finish
        stopSelf();
        this.removeAudioFocus();
        Log.d(logTag, "OnCompletion removeAudioFocus, StopMedia stopSelf");
    }

    /**
     * Created in onCreate. It is shared between the main thread, where its url is set, and the
     * AsyncTask worker thread, where refreshMetadata runs.
     */
    private StreamMetadataFetcher metadataFetcher;
    /**
     * Written on the worker thread in doInBackground. onPostExecute applies results only if it
     * still equals getStreamUrl().
     */
    private String streamUrl;

    // Fetch Metadata of the current stream asynchronously to avoid network condition locking up the main thread
    protected class MetadataFetchTask extends AsyncTask<URL, Void, StreamMetadataFetcher> {

        @Override
        protected StreamMetadataFetcher doInBackground(URL... params) {
            try {
                streamUrl = getStreamUrl();
                metadataFetcher.refreshMetadata();
            } catch (IOException e) {
                Log.d(logTag, e.getMessage());
            }

            return metadataFetcher;
        }

        @Override
        protected void onPostExecute(StreamMetadataFetcher fetcher) {
            try {
                String artist = metadataFetcher.getArtist();
                String title = metadataFetcher.getTitle();

                // Guards against applying results fetched for an address that no longer matches
                // getStreamUrl().
                if (streamUrl.toString().equals(getStreamUrl())) {
                    updateMetadata(artist, title);
                }
            } catch (IOException e) {
                Log.d(logTag, e.getMessage());
            }
        }
    }

    /**
     * Metadata is always polled from this fixed address, not from mediaUrl, so changing the played
     * stream does not change where titles come from.
     */
    public String getStreamUrl() {
        return "http://live.station.example:8030";
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                if (mediaPlayer == null) {
                    // Focus gained with no player yet builds one from mediaUrl, which will start
                    // when it is prepared.
                    preparePlayer();
                    Log.d(logTag, "case audioFocus_Gain y mediaPlayer == null ");
                } else if ((!mediaPlayer.isPlaying()) && isPlayerStarted) {
                    playMedia();
                    Log.d(logTag, "Si mediaPlayer no está reproduciendo entonces PlayMedia() onAudioFocusGain ");
                }
                // Runs on every gain, undoing both the duck to 0.1 and the mute to 0.
                mediaPlayer.setVolume(1.0f, 1.0f);
                Log.d(logTag, "AudioFocusGain - mediaPlayer.setVolume ");

                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                Log.d(logTag, "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK ");
                if (!mediaPlayer.isPlaying()) {
                    break;
                }
                mediaPlayer.setVolume(0.1f, 0.1f);
                Log.d(logTag, "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK - mediaPlayer.setVolume ");

                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (!mediaPlayer.isPlaying()) {
                    break;
                }
                mediaPlayer.setVolume(0.0f, 0.0f);
                Log.d(logTag, "AUDIOFOCUS_LOSS_TRANSIENT - mediaPlayer.setVolume ");

                break;

            // Stops like delayedStop: isPlayerStarted stays set and focus is kept, so a later GAIN
            // can resume playback.
            case AudioManager.AUDIOFOCUS_LOSS:
                Log.d(logTag, "case AUDIOFOCUS_LOSS ");
                // Lost focus for an unbounded amount of time: stop playback ...

                if (mediaPlayer.isPlaying()) {

                    mediaPlayer.stopPlayback();
                    Log.d(logTag, "mediaPlayer.stopPlayBack ");
                    if (playbackCallback != null) {
                        playbackCallback.onStopped();
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        updateNotification(PlaybackState.PAUSED);
                    else showSimpleNotification();
                }
                // Then handled like a transient loss: mute if still playing
                if (!mediaPlayer.isPlaying()) {
                    break;
                }
                mediaPlayer.setVolume(0.0f, 0.0f);
                Log.d(logTag, "AUDIOFOCUS_LOSS_TRANSIENT - mediaPlayer.setVolume ");
                break;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        // Perform one-time setup procedures

        super.onCreate();        // Call onCreate() on the superclass Service...

        registerPhoneStateListener();
        registerNoisyReceiver();
        metadataFetcher = new StreamMetadataFetcher();

        createNotificationChannel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            stopMedia();
            mediaPlayer.release();
        }

        this.removeAudioFocus();

        //Disable the PhoneStateListener
        if (phoneStateListener != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        if (telephonyCallbackRegistered) {
            telephonyManager.unregisterTelephonyCallback(callStateCallback);
        }
        if (metadataTimer != null) {
            metadataTimer.cancel();
        }
        if (mediaSession != null) {
            mediaSession.release();
        }

        this.cancelNotification();

        this.unregisterReceiver(this.noisyReceiver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // Obtener la url de medios (media url) y el nombre del programa del intent...
            // The notification's action intents carry no extras and keep the url already held.
            if (intent.getExtras() != null) {
                // A missing "media" extra leaves mediaUrl null, and then no session, player or
                // action handling happens below.
                mediaUrl = intent.getExtras().getString("media");
                this.showName = intent.getExtras().getString("show", "");
            }
        } catch (NullPointerException e) {
            stopSelf();
        }

        // Request audio focus...
        if (!requestAudioFocus()) {
            Log.d(logTag, "Could not gain focus");
            stopSelf();
        }

        // Si la url de medios es válida, prepara la sesión de medios y el reproductor...
        if (mediaUrl != null && !mediaUrl.equals("")) {

            // setupMediaSession sets mediaSessionManager, so on Lollipop and later the session and
            // player are built only on the first command that carries a url.
            if (mediaSessionManager == null) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        setupMediaSession();
                    }
                    preparePlayer();
                } catch (RemoteException e) {
                    e.printStackTrace();
                    stopSelf();
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Intents with no action, such as the first start from the app, pass through
                // handleMediaAction with no effect.
                handleMediaAction(intent);
            }
        }

        // The default Service implementation returns START_STICKY, so the platform may restart the
        // service later with a null intent.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * When a callback is set, closing is left entirely to it. Otherwise the service stops the
     * stream, leaves the foreground while keeping the notification, and then cancels it by id 101.
     */
    public void closeMedia() {
        if (this.playbackCallback != null) {

            this.playbackCallback.close();
        } else {
            this.stopMedia();
            // false keeps the notification visible while leaving the foreground;
            // cancelNotification then removes it.
            this.stopForeground(false);
            this.cancelNotification();
            this.removeAudioFocus();
            Log.d(this.logTag, "closeMedia() - removeAudioFocus");
        }
    }

    /**
     * Pausing means stopping the stream, not holding a position; playMedia later rebuilds it from
     * mediaUrl. isPlayerStarted is cleared only when something was playing.
     */
    public void pauseMedia() {
        if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.stopPlayback();
            Log.d(this.logTag, "pauseMedia() - stopPlayBack, - dentrode isPlaying(): " + this.isPlayerStarted);
            this.isPlayerStarted = false;
            if (this.playbackCallback != null) {
                this.playbackCallback.onStopped();
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                this.updateNotification(PlaybackState.PAUSED);
            }
        }

        // Focus is released even if nothing was playing, so no AUDIOFOCUS_GAIN will resume
        // playback on its own; playMedia has to request focus again.
        removeAudioFocus();
        Log.d(this.logTag, "pauseMedia() - removeAudioFocus() - fuera de IF - isPlayerStarted: " + this.isPlayerStarted);
    }

    /**
     * Rebuilds the data source from mediaUrl and prepares asynchronously, and sound actually
     * starts in onPrepared via play(). isPlayerStarted and the PLAYING notification are set before
     * preparation finishes. Focus is requested again because pauseMedia gives it up.
     */
    public void playMedia() {
        if (this.mediaPlayer != null) {
            Log.d(this.logTag, "playMedia !=null L449");
            if (!this.mediaPlayer.isPlaying()) {
                this.mediaPlayer.start();
                this.mediaPlayer.reset();
                // Restarts the 10-second metadata poller and points the fetcher at the stream
                // again.
                this.startMetadataUpdates();
                Log.d(this.logTag, "startMedia - !mediaPlayer.isPlaying()");

                this.requestAudioFocus();

                try {
                    this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    Uri uri = Uri.parse(this.mediaUrl);
                    this.mediaPlayer.setDataSource(uri);
                    this.mediaPlayer.prepareAsync();
                    Log.d(this.logTag, "mediaPlayer.setAudioStreamType()");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                this.isPlayerStarted = true;
                Log.d(this.logTag, "playMedia() isPlayerStarted: " + this.isPlayerStarted);

                if (this.playbackCallback != null) {
                    // onLoading signals that preparation has begun; the callback's start arrives
                    // later from play() once onPrepared fires.
                    this.playbackCallback.onLoading();
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    this.updateNotification(PlaybackState.PLAYING);
                } else {
                    this.showSimpleNotification();
                }
            }
        }
    }
}
