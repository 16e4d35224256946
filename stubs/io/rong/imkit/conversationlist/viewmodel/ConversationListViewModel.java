// Stand-in for RongCloud IM (io.rong.imkit.conversationlist.viewmodel): loads the local conversations
// through RongIMClient into a LiveData.
package io.rong.imkit.conversationlist.viewmodel;

import android.app.Application;
import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import java.util.ArrayList;
import java.util.List;

public class ConversationListViewModel extends AndroidViewModel {
    private final MutableLiveData<List<BaseUiConversation>> conversationListLiveData = new MutableLiveData<>();

    public ConversationListViewModel(@NonNull Application application) { super(application); }

    public MutableLiveData<List<BaseUiConversation>> getConversationListLiveData() { return conversationListLiveData; }

    public void getConversationList(boolean loadMore, boolean isEventManual, long timestamp, boolean filter) {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> list) {
                List<BaseUiConversation> out = new ArrayList<>();
                if (loadMore && conversationListLiveData.getValue() != null) out.addAll(conversationListLiveData.getValue());
                if (list != null) for (Conversation c : list) out.add(new BaseUiConversation(c));
                conversationListLiveData.postValue(out);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) { }
        });
    }
}
