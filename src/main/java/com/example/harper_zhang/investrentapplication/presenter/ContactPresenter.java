/*
 * Sends a contact-us request built by IContactView to ContactModel and returns the outcome to the
 * view on the Handler's thread. The stored Context is passed through to the model's submitNews
 * call. Loading is shown before the request and hidden before the result is delivered.
 */
package com.example.harper_zhang.investrentapplication.presenter;

import android.content.Context;
import android.os.Handler;

import com.example.harper_zhang.investrentapplication.model.bean.ContactRequest;
import com.example.harper_zhang.investrentapplication.model.impls.ContactModel;
import com.example.harper_zhang.investrentapplication.model.interfaces.CallBackListener;
import com.example.harper_zhang.investrentapplication.view.iview.IContactView;

public class ContactPresenter {
    private IContactView iContactView;
    /**
     * Held for the presenter's lifetime and used only as the first argument to
     * contactModel.submitNews.
     */
    private Context context;
    private ContactModel contactModel;
    private Handler handler;

    public ContactPresenter(IContactView iContactView, Context context) {
        this.iContactView = iContactView;
        this.context = context;
        contactModel = new ContactModel();
        handler = new Handler();
    }

    public void contactUs() {
        final ContactRequest contactRequest = iContactView.getContactRequest();
        // A null request means nothing happens: no loading and no callback.
        if (contactRequest != null) {
            iContactView.showLoading();
            contactModel.submitNews(context, contactRequest, new CallBackListener() {
                @Override
                public void onSuccess(final Object object) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iContactView.hideLoading();
                            // Success and failure both end in contactResult, so the view can tell
                            // them apart only by the text it receives.
                            iContactView.contactResult((String) object);
                        }
                    });
                }

                @Override
                public void onFailed(final String error) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            iContactView.hideLoading();
                            iContactView.contactResult(error);
                        }
                    });
                }
            });
        }
    }
}
