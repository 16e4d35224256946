/*
 * Holds one observable string that screens sharing this view model can post and observe.
 */
package io.rong.imkit.conversation.messgelist.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SendMsgViewModel extends ViewModel {
    public MutableLiveData<String> sendMsg = new MutableLiveData<>();
}
