/*
 * Shows three choices and a back button, wiring their clicks through ButterKnife to one handler
 * that starts the matching page or closes this one.
 */
package com.example.harper_zhang.investrentapplication.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.harper_zhang.investrentapplication.R;

/**
 * Choice page before logging in: log in, recover a forgotten password or register. Back closes it.
 */
public class PreviewActivity extends AppCompatActivity {
    @BindView(R.id.txt_pre_login)
    TextView txtPreLogin;
    @BindView(R.id.txt_pre_forgetpsd)
    TextView txtPreForgetpsd;
    @BindView(R.id.txt_pre_register)
    TextView txtPreRegister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        // Binding must follow setContentView, as the bound views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    /**
     * The back button has an id but no bound field; it is wired only here.
     */
    @OnClick({R.id.txt_pre_login, R.id.txt_pre_forgetpsd, R.id.txt_pre_register, R.id.pre_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_pre_login:
                // This page is not finished when another starts, so Back from that page returns
                // here.
                startActivity(new Intent(this, LoginCommercialActivity.class));
                break;
            case R.id.txt_pre_forgetpsd:
                startActivity(new Intent(this, ForgetPsdActivity.class));
                break;
            case R.id.txt_pre_register:
                startActivity(new Intent(this, RegisterMemActivity.class));
                break;
            case R.id.pre_back:
                finish();
                break;
        }
    }
}
