/*
 * Starts two PollingWorker threads on each start command and keeps the service in the foreground
 * behind notification id 1001. The two workers are built from this service with the indices 0 and
 * 1. They share the service instance: the public notifiedOrderIds and notifiedContactIds sets, and
 * the volatile destroyed flag together with the service's own monitor, which form the stop signal.
 * onDestroy sets the flag and calls notifyAll under that lock.
 */
package com.example.teldalio.foreground;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import compat.NotificationHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.Timer;

import recognition.PollingWorker;

/**
 * Foreground service that starts two polling workers and keeps itself running behind an
 * ongoing notification.
 */
public class ForegroundService extends Service {

    static {
        Build.VERSION.CODENAME.equals("S");
    }

    ArrayList<String> location = new ArrayList<>();
    /**
     * Public so the workers, which hold this service, can reach them; a HashSet keeps one entry
     * per id however often it is added.
     */
    public final Set<Integer> notifiedOrderIds = new HashSet<>();
    public final Set<Integer> notifiedContactIds = new HashSet<>();
    /** Set in onDestroy; the workers stop polling when they see it. */
    public volatile boolean destroyed;
    String dateEnd = String.valueOf(new Date());
    Date currentDate = new Date();
    private Timer mTimer = new Timer();


    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {

        // Each call starts a new pair of threads, so every further startService call while the
        // service runs adds two more workers.
        new Thread(new PollingWorker(this,0)).start();
        new Thread(new PollingWorker(this,1)).start();

        NotificationChannel channel;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.prepareChannel();
            channel = NotificationHelper.createChannel();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager manager = getSystemService(NotificationManager.class);
                // Creating a channel whose id already exists does not add a second channel, so
                // repeating this on each start command is harmless.
                manager.createNotificationChannel(channel);
            }
        }

        Notification.Builder builder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = NotificationHelper.createBuilder(this)
                    .setContentText("Activity Recognition is running....")
                    .setContentTitle("Obesity Point");
        }

        Notification mBuilder = builder.build();
        // Reusing id 1001 means a repeated start replaces the notification rather than adding
        // another.
        startForeground(1001, mBuilder);
        return super.onStartCommand(intent, flags, startId);

    }

    @Override
    public void onDestroy() {
        // Wakes the workers waiting between polls so they stop now.
        synchronized (this) {
            // Written while holding the monitor that notifyAll requires, so a worker woken by it
            // sees the flag set.
            destroyed = true;
            notifyAll();
        }
        // Cancelling ends the Timer's background thread, which would otherwise outlive the
        // service.
        mTimer.cancel();
        super.onDestroy();
    }
}
