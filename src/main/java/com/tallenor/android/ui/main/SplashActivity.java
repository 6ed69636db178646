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
		// The theme is set before super.onCreate so that it applies to this activity.
		setTheme(R.style.AppTheme);
		super.onCreate(savedInstanceState);

		// without a complete stored session the user has to authorize first
		if ((Session.load() == null || Session.load().user == null || Session.load().user.city == null
				|| TextUtils.isEmpty(Session.load().user.name)
				|| TextUtils.isEmpty(Session.load().user.surname))) {
			startActivity(new Intent(this, AuthorizationActivity.class));
		}
		else {
			// A non-empty type opens the matching screen. Matching ignores case. Any other
			// value opens the main screen.
			String type = getIntent().getStringExtra("type");
			if(type != null && type.length() > 0) {
				if(type.equalsIgnoreCase("article")) {
					Intent intent = new Intent(SplashActivity.this, SingleNewsActivity.class);
					// A missing id arrives as -1.
					intent.putExtra("SingleNewsActivity.articleId", getIntent().getLongExtra("id", -1));
					startActivity(intent);
				} else if(type.equalsIgnoreCase("history")) {
					Intent intent = new Intent(SplashActivity.this, ProfileHistoryActivity.class);
					startActivity(intent);
				} else {
					startActivity(new Intent(this, MainActivity.class));
				}
			} else {
				startActivity(new Intent(this, MainActivity.class));
			}
		}

		// Channels are created on every launch. Creating an existing ID again does not reset the
		// user's settings for that channel.
		NotificationManager notificationManager =
				(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Create the NotificationChannel
			CharSequence name1 = getString(R.string.reviews);
			CharSequence name2 = getString(R.string.news);
			CharSequence name3 = getString(R.string.history);

			// Changing a channel ID makes a new channel and leaves the old one in system settings.
			String CHANNELID1 = "review_channel_id";
			NotificationChannel mChannel1 = new NotificationChannel(
					CHANNELID1,
					name1,
					NotificationManager.IMPORTANCE_DEFAULT
			);

			mChannel1.enableLights(false);
			mChannel1.enableVibration(false);
			notificationManager.createNotificationChannel(mChannel1);

			String CHANNELID2 = "article_channel_id";
			NotificationChannel mChannel2 = new NotificationChannel(
					CHANNELID2,
					name2,
					NotificationManager.IMPORTANCE_DEFAULT
			);

			mChannel2.enableLights(false);
			mChannel2.enableVibration(false);
			notificationManager.createNotificationChannel(mChannel2);

			String CHANNELID3 = "history_channel_id";
			NotificationChannel mChannel3 = new NotificationChannel(
					CHANNELID3,
					name3,
					NotificationManager.IMPORTANCE_DEFAULT
			);

			mChannel3.enableLights(false);
			mChannel3.enableVibration(false);
			notificationManager.createNotificationChannel(mChannel3);
		}

		// Reached in every branch, so the splash never stays on the back stack.
		finish();
	}
}
