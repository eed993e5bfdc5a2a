/*
 * Shows the forgot-password page inside the SDK's shared dialog. buildLayout builds the page once,
 * in the constructor. It has a header row with a back arrow, a centred title and a spacer, then a
 * divider line, then the note about customer service. A click on the back area or on the arrow
 * runs onClick. onClick swaps the dialog's content for a new LoginView and passes on the same host
 * callback it was given.
 */
package com.zz.sdk.agreement;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zz.sdk.core.SdkClient;
import com.zz.sdk.core.SdkDialog;
import com.zz.sdk.util.DensityUtil;
import com.zz.sdk.util.DrawableRes;

/**
 * Forgot-password page: ChangePasswordView's title bar over a note that customer service resets
 * the password. The return area and icon both go back to LoginView.
 */
public class ForgotPasswordView extends LinearLayout implements View.OnClickListener
{
    /**
     * Never used here except to be handed to the LoginView that onClick creates, so the login form
     * reports to the same callback.
     */
    AgreementCallback host;

    /**
     * Kept from the constructor because onClick needs it later to build the LoginView and to reach
     * the SdkClient dialog.
     */
    private Context context;

    public ForgotPasswordView(Context context, AgreementCallback host)
    {
        super(context);
        this.context = context;
        this.host = host;
        buildLayout(context);
    }

    private void buildLayout(Context context)
    {
        LinearLayout topLayout = new LinearLayout(context);
        topLayout.setOrientation(VERTICAL);
        topLayout.setBackgroundDrawable(DrawableRes.DL_TC_BG.getDrawable(context));
        // The page takes the size of its children, so the 300 dp header fixes the page width and
        // the note wraps to fit inside it.
        this.addView(topLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        //头部栏
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(VERTICAL);
        // The header box is 60 dp high: the 50 dp row plus the 1 dp divider leave 9 dp of space at
        // the bottom.
        topLayout.addView(layout, new LayoutParams(DensityUtil.dip2px(context, 300.0f), DensityUtil.dip2px(context, 60.0f)));

        LinearLayout headLayout = new LinearLayout(context);
        headLayout.setGravity(Gravity.CENTER_VERTICAL);
        layout.addView(headLayout, new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 50.0f)));

        //头部左侧
        LinearLayout backLayout = new LinearLayout(context);
        backLayout.setGravity(Gravity.CENTER_VERTICAL);
        // Both the 40 dp back area and the arrow inside it take this as listener, so the small
        // arrow and the space around it go back alike.
        backLayout.setOnClickListener(this);
        headLayout.addView(backLayout, new LayoutParams(DensityUtil.dip2px(context, 40.0f), LayoutParams.MATCH_PARENT));

        //头部返回
        ImageView backImage = new ImageView(context);
        backImage.setClickable(true);
        backImage.setBackgroundDrawable(DrawableRes.DL_BTN_RETURN.getDrawable(context));
        backImage.setOnClickListener(this);
        LayoutParams bkParams = new LayoutParams(DensityUtil.dip2px(context, 14.0f), DensityUtil.dip2px(context, 18.0f));
        bkParams.setMargins(DensityUtil.dip2px(context, 15.0f), 0, 0, 0);
        backLayout.addView(backImage, bkParams);

        //头部标题
        TextView headLabel = new TextView(context);
        headLabel.setText("忘记密码");
        headLabel.setGravity(Gravity.CENTER);
        headLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24.0F);
        headLabel.setTextColor(Color.rgb(151, 154, 154));
        // Weight 1 gives the title all the width left over between the 40 dp back area and the 40
        // dp spacer.
        headLayout.addView(headLabel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1));

        //头部占位, as wide as the back area so that the title stays centred
        headLayout.addView(new ImageView(context), new LayoutParams(DensityUtil.dip2px(context, 40.0f), DensityUtil.dip2px(context, 18.0f)));

        //头部分割线
        ImageView headDiv = new ImageView(context);
        headDiv.setBackgroundDrawable(DrawableRes.DL_DIALOG_LINE_BG.getDrawable(context));
        layout.addView(headDiv, new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 1.0f)));

        TextView note = new TextView(context);
        note.setText("请联系客服重置密码，客服核实账号后会为您设置新密码。");
        note.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
        note.setTextColor(Color.rgb(100, 99, 99));
        // One 15 dp value, converted once, pads the note on all four sides.
        int margin = DensityUtil.dip2px(context, 15.0f);
        LayoutParams noteParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        noteParams.setMargins(margin, margin, margin, margin);
        topLayout.addView(note, noteParams);
    }

    @Override
    public void onClick(View v)
    {
        // The same handler serves both the back area and the arrow, so onClick ignores v. Each
        // click builds a new LoginView, and nothing typed on an earlier login page is kept.
        LoginView loginView = new LoginView(context, false, host);
        SdkDialog dialog = SdkClient.getInstance(context).getDialog();
        // The one dialog from SdkClient is shown first and its content is then replaced, so the
        // login page takes the forgot-password page's place in the same window.
        dialog.show();
        dialog.setContentView(loginView);
        // Clearing this flag lets the window work with the input method, which the login form's
        // text fields need for the soft keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Back does not close the dialog, so the login page can be left only through its own
        // controls.
        dialog.setCancelable(false);
    }
}
