/*
 * Turns each incoming push message that carries data into a notification with a big picture. The
 * title, message and image_url keys are read from the data map, a tap intent that reopens
 * SplashActivity is prepared, and a builder is set up. The image is then fetched through the app's
 * Volley request queue, and the notification is posted only from that request's success callback.
 * On Android 8.0 and up, a high-importance channel is created first and the builder is bound to
 * it; older versions use the builder without a channel.
 */
package com.pririnia.tamilvideostatus;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.pririnia.tamilvideostatus.activity.SplashActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Resource for the large icon, decoded into a fresh bitmap for each message.
     */
    int image_id = R.mipmap.logo1;
    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {
        // Messages whose data map is empty produce no notification here.
        if (remoteMessage.getData().size() > 0) {
            String title = remoteMessage.getData().get("title");
            String message = remoteMessage.getData().get("message");
            String image_url = remoteMessage.getData().get("image_url");
            Uri uri_sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Intent i_notification = new Intent(this, SplashActivity.class);
            // With CLEAR_TOP, if a SplashActivity is already in the task, the activities above it
            // are closed rather than a new copy being stacked on top.
            i_notification.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_ONE_SHOT makes this pending intent usable once, so the tap can launch the
            // activity a single time.
            final PendingIntent pi_notification = PendingIntent.getActivity(this, 121, i_notification, PendingIntent.FLAG_ONE_SHOT);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                final NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // Creating a channel whose id already exists keeps the user's settings for it, so
                // running this for every message does not reset them.
                NotificationChannel notificationChannel = new NotificationChannel("id_product", "Product", NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.setDescription("Notifications regarding our products");
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.RED);
                notificationManager.createNotificationChannel(notificationChannel);
                final NotificationCompat.Builder builder = new NotificationCompat.Builder(MyFirebaseMessagingService.this, "id_product");
                builder.setSmallIcon(R.mipmap.logo1);
                builder.setContentTitle(title);
                builder.setContentText(message);
                builder.setContentIntent(pi_notification);
                builder.setSound(uri_sound);
                builder.setAutoCancel(true);
                builder.setLargeIcon(BitmapFactory.decodeResource(MyFirebaseMessagingService.this.getResources(), image_id));


                // Width and height of 0 request the image at full size, and RGB_565 stores 2 bytes
                // per pixel instead of ARGB_8888's 4.
                MySingleton.getmInstance(MyFirebaseMessagingService.this).addToRequestQueue(new ImageRequest(image_url, new Response.Listener<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap bitmap) {
                        builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap));
                        // The fixed id 121 makes each new message replace the previous
                        // notification instead of adding another.
                        notificationManager.notify(121, builder.build());
                    }
                }, 0, 0, null, Bitmap.Config.RGB_565, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }));

            } else {
                // Builder without a channel id, for versions below Android 8.0 where channels do
                // not exist.
                final NotificationCompat.Builder builder = new NotificationCompat.Builder(MyFirebaseMessagingService.this);
                builder.setSmallIcon(R.mipmap.logo1);
                builder.setContentTitle(title);
                builder.setContentText(message);
                builder.setContentIntent(pi_notification);
                builder.setSound(uri_sound);
                builder.setAutoCancel(true);
                builder.setLargeIcon(BitmapFactory.decodeResource(MyFirebaseMessagingService.this.getResources(), image_id));

                MySingleton.getmInstance(MyFirebaseMessagingService.this).addToRequestQueue(new ImageRequest(image_url, new Response.Listener<Bitmap>() {
                    @Override
                    public void onResponse(Bitmap bitmap) {
                        builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap));
                        NotificationManager notificationManager=(NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationManager.notify(121,builder.build());
                    }
                }, 0, 0, null, Bitmap.Config.RGB_565, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }));
            }
        }
    }
}
