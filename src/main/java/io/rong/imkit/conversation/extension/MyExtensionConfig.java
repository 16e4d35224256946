/*
 * Builds the plugin list for a conversation's input extension. It starts from the default list and
 * removes every FilePlugin, DefaultLocationPlugin and CombineLocationPlugin. It then appends
 * custom album, camera, location and share-post plugins, plus a sign plugin in any conversation
 * that is not PRIVATE. The custom plugins do not do the work themselves: each click only posts a
 * string key such as "album" to extension.sendMsgViewModel.sendMsg.
 */
package io.rong.imkit.conversation.extension;

import android.util.Log;

import io.rong.imkit.conversation.extension.component.customplugin.MyAlbumPlugin;
import io.rong.imkit.conversation.extension.component.customplugin.MyCameraNewPlugin;
import io.rong.imkit.conversation.extension.component.customplugin.MyLocationPlugin;
import io.rong.imkit.conversation.extension.component.customplugin.MySharePostPlugin;
import io.rong.imkit.conversation.extension.component.customplugin.MySignPlugin;
import io.rong.imkit.conversation.extension.component.plugin.FilePlugin;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.location.plugin.CombineLocationPlugin;
import io.rong.location.plugin.DefaultLocationPlugin;

import java.util.List;
import java.util.ListIterator;

public class MyExtensionConfig extends DefaultExtensionConfig {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType, String targetId) {
        List<IPluginModule> pluginModules = super.getPluginModules(conversationType, targetId);
        // Removal goes through the ListIterator because calling remove on the list itself during
        // this walk would typically make the following next() fail with
        // ConcurrentModificationException.
        ListIterator<IPluginModule> iterator = pluginModules.listIterator();
        while (iterator.hasNext()){
            IPluginModule iPluginModule = iterator.next();
            if ( iPluginModule instanceof FilePlugin){
                iterator.remove();
            }
            if ( iPluginModule instanceof DefaultLocationPlugin){
                Log.e("DefaultLocationPlugin","DefaultLocationPlugin");
                iterator.remove();
            }
            if ( iPluginModule instanceof CombineLocationPlugin){
                Log.e("DefaultLocationPlugin","DefaultLocationPlugin");
                iterator.remove();
            }
        }

        pluginModules.add(new MyAlbumPlugin());
        pluginModules.add(new MyCameraNewPlugin());
        pluginModules.add(new MyLocationPlugin());
        pluginModules.add(new MySharePostPlugin());
        // A PRIVATE conversation ends with four custom plugins and any other type with five.
        if (conversationType != Conversation.ConversationType.PRIVATE){
            pluginModules.add(new MySignPlugin());
        }
        return pluginModules;
    }
}
