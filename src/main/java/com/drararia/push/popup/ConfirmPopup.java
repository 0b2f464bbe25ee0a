/*
 * A confirm dialog shown as a bottom-sheet popup, with a title, a message, and confirm and cancel
 * buttons. The constructor inflates the layout and binds the views through createView before it
 * sets any text, so createView has to run before the view fields are used. Either button dismisses
 * the popup first and then notifies the optional ConfirmCallback.
 */
package com.drararia.push.popup;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drararia.push.R;

public class ConfirmPopup extends BottomSheetPopup implements View.OnClickListener {
    private TextView titleView;
    private TextView messageView;
    private Button confirmButton;
    private Button cancelButton;
    private ConfirmCallback callback;

    public ConfirmPopup(Activity activity, String title, String message, boolean isCancelShow) {
        super(activity);
        setAnimStyle(R.style.dialog_anim_style);
        setContentView(R.layout.dialog_base_layout);
        createView();
        // A null or empty title or message leaves the layout's own text in place.
        if (title != null && !title.equals("")) {
            titleView.setText(title);
        }
        if (message != null && !message.equals("")) {
            messageView.setText(message);
        }
        // GONE rather than INVISIBLE, so the hidden button takes up no space.
        if (!isCancelShow) {
            cancelButton.setVisibility(View.GONE);
        }
    }

    @Override
    public View createView() {
        titleView = (TextView) findViewById(R.id.tv_title);
        messageView = (TextView) findViewById(R.id.tv_content);
        confirmButton = (Button) findViewById(R.id.btn_sure);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        return contentView;
    }

    public Button getCancelButton() {
        return cancelButton;
    }

    public Button getConfirmButton() {
        return confirmButton;
    }

    public void setCallback(ConfirmCallback callback) {
        this.callback = callback;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getMessageView() {
        return messageView;
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view are ignored. Both branches dismiss before calling back, so
        // isShowing() is already false inside the callback.
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            dismiss();
            if (this.callback != null) {
                callback.onCancel();
            }
        } else if (id == R.id.btn_sure) {
            dismiss();
            if (this.callback != null) {
                callback.onConfirm();
            }
        }
    }

    /**
     * Tells the caller which button closed the dialog.
     */
    public interface ConfirmCallback {

        void onCancel();

        void onConfirm();
    }
}
