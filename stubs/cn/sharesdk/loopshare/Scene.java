// Stand-in for MobLink (cn.sharesdk.loopshare): a scene that a link restores.
package cn.sharesdk.loopshare;

public class Scene {
}
