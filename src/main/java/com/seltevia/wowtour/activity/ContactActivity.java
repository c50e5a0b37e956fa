/*
 * Shows another user's profile and lets the current user act on the friendship. start() passes the
 * person id and avatar URL as extras, and onCreate reads them back, binds every view with this
 * activity as click listener, shows the avatar at once, then calls loadPerson to fetch details
 * keyed by both the viewed person and the stored user id. onClick routes the avatar, report, state
 * and operate clicks. The operate action depends on person.getMonth(), so that click needs person
 * to be set first. onPause and onResume forward to MobclickAgent for analytics.
 */
package com.seltevia.wowtour.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seltevia.wowtour.R;
import com.seltevia.wowtour.model.Statistics;
import com.seltevia.wowtour.request.AddFriendRequest;
import com.seltevia.wowtour.request.FriendConfirmRequest;
import com.seltevia.wowtour.request.PersonDetailRequest;
import com.seltevia.wowtour.util.UserPrefs;
import com.seltevia.wowtour.widget.CircleImageView;
import com.seltevia.wowtour.widget.CommonTitleBar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

/**
 * 联系人
 */
public class ContactActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Not assigned anywhere in this class, so it stays null until set from outside; the rl_state
     * click allows for that by passing a null name.
     */
    Statistics person;
    String personId;
    private String avatarUrl;

    private CommonTitleBar titleBar;
    CircleImageView avatarView;
    TextView nickNameView;
    TextView sexView;
    TextView levelView;
    TextView signatureView;
    TextView totalVisitedView;
    TextView totalTimeView;

    private RelativeLayout stateLayout;
    private RelativeLayout reportLayout;
    Button operateButton;

    /**
     * The extra keys "personId" and "avatar" must match what onCreate reads.
     * FLAG_ACTIVITY_CLEAR_TOP makes an existing instance in the task come to the front with the
     * activities above it cleared, rather than stacking a second profile on top.
     */
    public static void start(Context context, String id, String avatarUrl) {
        Intent intent = new Intent(context, ContactActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("personId", id);
        intent.putExtra("avatar", avatarUrl);
        context.startActivity(intent);
    }

    /**
     * Called once from onCreate; the response goes to ContactInfoCallback, which gets this
     * activity as its target.
     */
    final void loadPerson() {
        PersonDetailRequest request = new PersonDetailRequest(this);
        request.setPersonId(personId);
        request.setUserId(UserPrefs.getInstance(this).getUserId());
        request.request(new ContactInfoCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header:
                // The viewer gets the avatar URL from the launching intent, not from the loaded
                // details.
                Intent intent = new Intent(this, ImageViewActivity.class);
                intent.putExtra("uri", avatarUrl);
                startActivity(intent);
                break;

            case R.id.ll_report:
                Intent reportIntent = new Intent(this, ReportActivity.class);
                reportIntent.putExtra("action", "person");
                reportIntent.putExtra("id", personId);
                startActivity(reportIntent);
                break;

            // person may still be null here, in which case the feeds screen is started with a null
            // name.
            case R.id.rl_state:
                String personName = person != null ? person.getSubtitle() : null;
                PersonStateFeedsActivity.start(this, personId, personName);
                break;

            case R.id.operate:
                // Only values 1, 2 and 3 do anything: 1 asks before deleting, 2 sends an add
                // request, 3 sends a confirm request; any other value falls through silently.
                switch (person.getMonth()) {
                    case 1:
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle("确认");
                        builder.setMessage("删除好友?");
                        // Deletion only goes ahead through DeleteFriendConfirmListener when the
                        // positive button is pressed; the negative button has no listener and just
                        // closes the dialog.
                        builder.setPositiveButton("是", new DeleteFriendConfirmListener(this));
                        builder.setNegativeButton("否", null);
                        builder.create().show();
                        break;
                    case 2:
                        AddFriendRequest request = new AddFriendRequest(this);
                        request.setFriendId(personId);
                        request.setUserId(UserPrefs.getInstance(this).getUserId());
                        // The add and confirm requests report to different callbacks,
                        // ContactRefreshCallback here and ContactReloadCallback below.
                        request.request(new ContactRefreshCallback(this));
                        break;
                    case 3:
                        FriendConfirmRequest confirmRequest = new FriendConfirmRequest(this);
                        confirmRequest.setFriendId(personId);
                        confirmRequest.setUserId(UserPrefs.getInstance(this).getUserId());
                        confirmRequest.request(new ContactReloadCallback(this));
                        break;
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact);

        // getExtras() is dereferenced directly, so the activity must be launched with extras, as
        // start() does.
        personId = getIntent().getExtras().getString("personId");
        avatarUrl = getIntent().getExtras().getString("avatar");

        titleBar = (CommonTitleBar) findViewById(R.id.titleBar);
        titleBar.setRightVisibility(View.GONE);
        titleBar.setOnLeftClickListener(new FinishClickListener(this));

        avatarView = (CircleImageView) findViewById(R.id.header);
        avatarView.setOnClickListener(this);
        // The avatar is drawn straight from the extra, before loadPerson returns anything.
        ImageLoader.getInstance().displayImage(avatarUrl, avatarView, App.imageOptions);

        nickNameView = (TextView) findViewById(R.id.nick_name);
        sexView = (TextView) findViewById(R.id.sex);
        levelView = (TextView) findViewById(R.id.level);
        signatureView = (TextView) findViewById(R.id.signature);
        totalVisitedView = (TextView) findViewById(R.id.total_visited);
        totalTimeView = (TextView) findViewById(R.id.total_time);

        stateLayout = (RelativeLayout) findViewById(R.id.rl_state);
        stateLayout.setOnClickListener(this);

        reportLayout = (RelativeLayout) findViewById(R.id.ll_report);
        reportLayout.setOnClickListener(this);

        operateButton = (Button) findViewById(R.id.operate);
        operateButton.setOnClickListener(this);


        // Runs last, after every view field has been assigned.
        loadPerson();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // MobclickAgent expects onPause and onResume to be paired on every visible activity to
        // track sessions.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
