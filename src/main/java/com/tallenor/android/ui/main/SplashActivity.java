/*
 * Routes the app on launch and then closes itself. If the stored session lacks a user, city, name
 * or surname, it opens authorization; otherwise a 'type' extra picks an article screen, the
 * history screen or the main screen. On Android O and later it then registers three notification
 * channels, and in every case it finishes.
 */
package com.tallenor.android.ui.main;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.tallenor.android.R;
import com.tallenor.android.ui.activity.AuthorizationActivity;
import com.tallenor.android.ui.activity.ProfileHistoryActivity;
import com.tallenor.android.ui.activity.SingleNewsActivity;

import unnamed.Session;

public class SplashActivity extends AppCompatActivity {
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		// The theme is set before super.onCreate so it applies from the start of this activity.
		setTheme(R.style.AppTheme);
		super.onCreate(savedInstanceState);

		// without a complete stored session the user has to authorize first
		if ((Session.load() == null || Session.load().user == null || Session.load().user.city == null
				|| TextUtils.isEmpty(Session.load().user.name)
				|| TextUtils.isEmpty(Session.load().user.surname))) {
			// Only the activity is started here; the 'type' and 'id' extras are not passed on.
			startActivity(new Intent(this, AuthorizationActivity.class));
		}
		else {
			// A non-empty type opens the matching screen. Matching ignores case. Any other
			// value opens the main screen.
			String type = getIntent().getStringExtra("type");
			if(type != null && type.length() > 0) {
				if(type.equalsIgnoreCase("article")) {
					Intent intent = new Intent(SplashActivity.this, SingleNewsActivity.class);
					// A missing 'id' extra yields -1 as the article id.
					intent.putExtra("SingleNewsActivity.articleId", getIntent().getLongExtra("id", -1));
					startActivity(intent);
				} else if(type.equalsIgnoreCase("history")) {
					Intent intent = new Intent(SplashActivity.this, ProfileHistoryActivity.class);
					startActivity(intent);
				} else {
					// A type such as 'Review' matches neither branch and opens the main screen.
					startActivity(new Intent(this, MainActivity.class));
				}
			} else {
				startActivity(new Intent(this, MainActivity.class));
			}
		}

		NotificationManager notificationManager =
				(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

		// NotificationChannel exists only from API 26 (O), so older devices skip channel setup.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Create the NotificationChannel
			CharSequence reviewChannelName = getString(R.string.reviews);
			CharSequence articleChannelName = getString(R.string.news);
			CharSequence historyChannelName = getString(R.string.history);

			// Creating a channel whose id already exists does not add a second one, so repeating
			// this on every launch keeps three channels.
			String reviewChannelId = "review_channel_id";
			NotificationChannel reviewChannel = new NotificationChannel(
					reviewChannelId,
					reviewChannelName,
					NotificationManager.IMPORTANCE_DEFAULT
			);

			// Each channel uses default importance with lights and vibration turned off.
			reviewChannel.enableLights(false);
			reviewChannel.enableVibration(false);
			notificationManager.createNotificationChannel(reviewChannel);

			String articleChannelId = "article_channel_id";
			NotificationChannel articleChannel = new NotificationChannel(
					articleChannelId,
					articleChannelName,
					NotificationManager.IMPORTANCE_DEFAULT
			);

			articleChannel.enableLights(false);
			articleChannel.enableVibration(false);
			notificationManager.createNotificationChannel(articleChannel);

			String historyChannelId = "history_channel_id";
			NotificationChannel historyChannel = new NotificationChannel(
					historyChannelId,
					historyChannelName,
					NotificationManager.IMPORTANCE_DEFAULT
			);

			historyChannel.enableLights(false);
			historyChannel.enableVibration(false);
			notificationManager.createNotificationChannel(historyChannel);
		}

		// Finishing right after startActivity means Back from the opened screen does not return to
		// the splash.
		finish();
	}
}
