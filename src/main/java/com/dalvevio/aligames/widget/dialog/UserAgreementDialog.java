/*
 * Shows a full-screen agreement dialog with a scrollable body and a title that is written into two
 * text views. showDialog supplies the title, content and confirm listener, and resets the scroll
 * position before showing. The confirm button plays a scale animation, dismisses the dialog and
 * then calls the listener. The listener is only set by showDialog, so the dialog has to be opened
 * through it before the confirm button is used.
 */
package com.dalvevio.aligames.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.dalvevio.aligames.R;
import com.dalvevio.aligames.utils.AnimationUtils;
import com.dalvevio.aligames.widget.StrokeTextView;


public class UserAgreementDialog extends Dialog {
    private View view;
    private Context context;

    public UserAgreementDialog(Context context) {
        super(context);
        this.context = context;
        initView();
    }
    /**
     * Scrolled back to the top on each showDialog, so a reused dialog never opens partway down the
     * text.
     */
    private NestedScrollView nestedScrollView;
    private TextView user_agreement_content;
    /**
     * Both views get the same title text in showDialog.
     */
    private StrokeTextView dialog_title,dialog_title_two;
    public void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_user_agreement, null);
        nestedScrollView=view.findViewById(R.id.nestedScrollView);
        user_agreement_content=view.findViewById(R.id.user_agreement_content);
        dialog_title=view.findViewById(R.id.dialog_title);
        dialog_title_two=view.findViewById(R.id.dialog_title_two);
        // Although its id is dialog_close, this view is the confirm button that triggers
        // btTrueOnClickListener.
        LinearLayout bt_true = view.findViewById(R.id.dialog_close);

        bt_true.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The animation is started, then the dialog is dismissed, and only then is the
                // listener called. Dismissal through back press or an outside touch never calls
                // the listener.
                AnimationUtils.addScaleAnimition(v,null);
                dismiss();
                agreementOnClickListener.btTrueOnClickListener();
            }
        });

        // Requested before setContentView, since window features cannot be added once content is
        // set.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        setCanceledOnTouchOutside(true);
        setContentView(view);
        setCancelable(true);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        Rect rect = new Rect();
        dialogWindow.getDecorView().getWindowVisibleDisplayFrame(rect);
        dialogWindow.setWindowAnimations(R.style.DialogAnimation);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT; // 高度
        dialogWindow.setAttributes(lp);
    }


    /**
     * Replaced on each showDialog call; the last one passed is the one the confirm button calls.
     */
    AgreementOnClickListener agreementOnClickListener;
    /**
     * The title goes into both title views, and the content replaces the body text.
     */
    public void showDialog(String title,String  content,AgreementOnClickListener agreementOnClickListener){
        this.agreementOnClickListener=agreementOnClickListener;
        dialog_title.setText(title);
        dialog_title_two.setText(title);
        user_agreement_content.setText(content);
        nestedScrollView.scrollTo(0,0);
        show();
    }

    public interface AgreementOnClickListener {
        void btTrueOnClickListener ();
    }

}
