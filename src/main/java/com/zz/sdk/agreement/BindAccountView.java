/*
 * Builds a vertical card entirely in code: an account label, a hint line and a full-width button.
 * The same 15dp margin spaces all of them. The view is its own click listener, and a click only
 * dismisses the dialog.
 */
package com.zz.sdk.agreement;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zz.sdk.core.SdkClient;
import com.zz.sdk.util.DensityUtil;
import com.zz.sdk.util.DrawableRes;

/**
 * The bind offer after a login: the name logged in, a line suggesting binding it, and a button
 * that closes the SDK dialog.
 */
public class BindAccountView extends LinearLayout implements View.OnClickListener
{
    public BindAccountView(Context context)
    {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundDrawable(DrawableRes.DL_TC_BG.getDrawable(context));
        // The 15dp margin is converted to pixels once here. It serves as the card's padding on all
        // four sides and as the top margin of the hint and of the button.
        int margin = DensityUtil.dip2px(context, 15.0f);
        setPadding(margin, margin, margin, margin);

        TextView accountLabel = new TextView(context);
        // The name is read from SdkClient once, at construction. A later change to loginAccount
        // does not update this label.
        accountLabel.setText("账号：" + SdkClient.getInstance(context).loginAccount);
        accountLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
        accountLabel.setTextColor(Color.rgb(100, 99, 99));
        // Fixed at 270dp wide, while the hint and the button match the parent's width.
        addView(accountLabel, new LayoutParams(DensityUtil.dip2px(context, 270.0f), LayoutParams.WRAP_CONTENT));

        TextView hint = new TextView(context);
        hint.setText("建议您绑定此账号，以便找回密码、保障账号安全。");
        hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);
        hint.setTextColor(Color.rgb(151, 154, 154));
        LayoutParams hintParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        hintParams.topMargin = margin;
        addView(hint, hintParams);

        Button okButton = new Button(context);
        okButton.setText("知道了");
        okButton.setTextColor(Color.WHITE);
        okButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
        okButton.setBackgroundDrawable(DrawableRes.DL_LOGIN_BTN_DEFAULT.getDrawable(context));
        okButton.setOnClickListener(this);
        // Full width and 45dp tall, like a login button.
        LayoutParams buttonParams = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 45.0f));
        buttonParams.topMargin = margin;
        addView(okButton, buttonParams);
    }

    @Override
    public void onClick(View v)
    {
        // Dismissing the dialog from SdkClient runs the dismiss listener it holds.
        // AgreementCallback.show registers itself as that listener when it opens the login views.
        SdkClient.getInstance(getContext()).getDialog().dismiss();
    }
}
