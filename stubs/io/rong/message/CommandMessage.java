// Stand-in for RongCloud IM (io.rong.message): a command (name + data) message, JSON encoded.
package io.rong.message;

import android.os.Parcel;
import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:CmdMsg", flag = MessageTag.NONE)
public class CommandMessage extends MessageContent {
    private String name;
    private String data;

    public static CommandMessage obtain(String name, String data) {
        CommandMessage m = new CommandMessage();
        m.name = name;
        m.data = data;
        return m;
    }

    private CommandMessage() {}

    public CommandMessage(byte[] bytes) {
        try {
            JSONObject o = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
            parseBaseJsonObject(o);
            name = o.optString("name", null);
            data = o.optString("data", null);
        } catch (JSONException ignored) {
        }
    }

    public String getName() { return name; }

    public String getData() { return data; }

    @Override
    public byte[] encode() {
        JSONObject o = getBaseJsonObject();
        try {
            o.putOpt("name", name);
            o.putOpt("data", data);
        } catch (JSONException ignored) {
        }
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeToBaseInfoParcel(dest);
        ParcelUtils.writeToParcel(dest, name);
        ParcelUtils.writeToParcel(dest, data);
    }

    public static final Creator<CommandMessage> CREATOR = new Creator<CommandMessage>() {
        @Override
        public CommandMessage createFromParcel(Parcel in) {
            CommandMessage m = new CommandMessage();
            m.readFromBaseInfoParcel(in);
            m.name = ParcelUtils.readFromParcel(in);
            m.data = ParcelUtils.readFromParcel(in);
            return m;
        }

        @Override
        public CommandMessage[] newArray(int size) { return new CommandMessage[size]; }
    };
}
