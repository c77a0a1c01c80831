/*
 * Collects a name and an ID number in a dialog that cannot be cancelled, and checks them before
 * calling onAuthConfirmSuccessfully. Clicks on skip, close and confirm all pass through onClick.
 * Confirm runs its checks in order: name present, ID present, ID format chosen by length, then an
 * age of at least 8 read through IdCardUtils. Each failed check shows a short toast and returns,
 * so the dialog stays open. Subclasses decide what skip, close and success do, including whether
 * to dismiss.
 */
package com.alnedex.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alnedex.ui.R;
import com.alnedex.ui.utils.IdCardUtils;
import com.alnedex.ui.utils.RegexUtils;
import com.alnedex.ui.utils.ToastUtils;

/**
 * 自定实名认证弹窗
 */
public abstract class AlnedexAuthConfirmDialog extends AlnedexBaseDialog implements View.OnClickListener{

    protected EditText nameEt;
    protected EditText idEt;
    protected View skipV;
    protected View confirmV;

    public AlnedexAuthConfirmDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alnedex_auth_confirm_dialog);
        // Back presses and outside touches cannot dismiss the dialog, so only the subclass
        // callbacks can end it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        nameEt = findViewById(R.id.alnedex_et_name);
        idEt = findViewById(R.id.alnedex_et_id);
        skipV = findViewById(R.id.alnedex_tv_skip);
        confirmV = findViewById(R.id.alnedex_tv_confirm);
        skipV.setOnClickListener(this);
        confirmV.setOnClickListener(this);
        findViewById(R.id.alnedex_iv_close).setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every show, so input typed during an earlier showing is cleared.
        nameEt.getText().clear();
        idEt.getText().clear();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.alnedex_tv_skip){
            onSkipClick();
        }
        if(id == R.id.alnedex_iv_close){
            onCloseClick();
        }

        if(id == R.id.alnedex_tv_confirm){
            doAuthConfirm();
        }
    }

    private void doAuthConfirm(){
        String name = nameEt.getText().toString();
        String id = idEt.getText().toString();
        if(TextUtils.isEmpty(name)){
            ToastUtils.showShort(context,"\u8bf7\u8f93\u5165\u59d3\u540d");
            return;
        }
        if(TextUtils.isEmpty(id)){
            ToastUtils.showShort(context,"\u8bf7\u8f93\u5165\u8eab\u4efd\u8bc1\u53f7\u7801");
            return;
        }
        int len = id.length();
        // A length of 15 uses the 15-digit check; any other length, such as 17 or 18, goes to the
        // 18-digit exact check.
        if(len == 15?!RegexUtils.isIDCard15(id):!RegexUtils.isIDCard18Exact(id)){
            ToastUtils.showShort(context,"\u8eab\u4efd\u8bc1\u9519\u8bef");
            return;
        }
        int age = 0;
        try {
            // If parsing throws, age stays 0 and the next check rejects the input.
            age = (int)(len == 15? IdCardUtils.identityCard15(id).get("age") : IdCardUtils.identityCard18(id).get("age"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(age < 8){
            ToastUtils.showShort(context,"\u5e74\u9f84\u987b\u5927\u4e8e8\u5c81");
            return;
        }
        onAuthConfirmSuccessfully();
    }

    public abstract void onSkipClick();

    public abstract void onAuthConfirmSuccessfully();
}
