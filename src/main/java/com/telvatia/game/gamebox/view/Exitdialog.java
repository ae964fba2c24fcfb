/*
 * Dialog that shows an inflated layout with two buttons and passes every click on either button to
 * one Exitdialoglistener. The layout is inflated in the constructor, so it exists when onCreate
 * sets it as content and looks up the buttons. The dialog never dismisses itself; the listener
 * tells the buttons apart by the view it receives.
 */
package com.telvatia.game.gamebox.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.telvatia.game.gamebox.R;

/**
 * 退出弹窗
 */
public class Exitdialog extends Dialog implements View.OnClickListener {

    public View contentView;  //布局视图
    public Exitdialoglistener listener;
    public Button exitButton;
    public Button cancelButton;

    public Exitdialog(Context context, int theme,Exitdialoglistener listener) {
        super(context, theme);
        this.listener = listener;
        contentView = LayoutInflater.from(context).inflate(R.layout.ddt_exit_dialog, null);
    }

    @Override
    public void onClick(View v) {
        // Forwards the clicked view unchanged; the listener given to the constructor must be
        // non-null, or this throws NullPointerException.
        listener.onClick(v);
    }

    public interface Exitdialoglistener{
       void onClick(View v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(contentView);

        exitButton = contentView.findViewById(R.id.dialog_exit);
        cancelButton = contentView.findViewById(R.id.dialog_cancel);
        exitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }
}
