/*
 * Shows a just-captured photo or video full screen and lets the user go back, retake, or continue
 * to the publish screen. initView reads the "path" and "type" extras: type 1 loads the image with
 * Glide and reads its width and height, and any other type builds an AliPlayer in playVideo, binds
 * it to the TextureView and starts playback. The play icon and the video view share one toggle
 * where ivPlay.isSelected means paused, and isComplete marks a stopped player that must be
 * prepared again before it can start. onCompletion and onPause both put the player in that stopped
 * state, and onDestroy stops and releases it.
 */
package com.aldafen.ssm.module.ugsc.activity

import android.app.Activity
import android.content.pm.ActivityInfo
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.player.AliPlayer
import com.aliyun.player.AliPlayerFactory
import com.aliyun.player.IPlayer
import com.aliyun.player.bean.ErrorInfo
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.source.UrlSource
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.immersive.ImmersiveManager
import com.luck.picture.lib.utils.DensityUtil
import com.aldafen.ssm.common.ui.BaseActivity
import com.aldafen.ssm.common.viewmodel.CommonViewModel
import com.aldafen.ssm.module.ugsc.databinding.UgsvPreviewActivityLayoutBinding

/**
 * The activity implements the player listener interfaces itself, so playVideo registers this one
 * object for every callback.
 */
class PhotoVideoPreviewActivity:BaseActivity<UgsvPreviewActivityLayoutBinding,CommonViewModel>(),
    IPlayer.OnErrorListener,//视频播放错误的回调接口。播放出错后，播放将不再继续，需要开发者进行重试或错误处理操作。
    IPlayer.OnPreparedListener,//播放器完成准备的回调接口。prepare完成后可以进行start操作开始播放。
    IPlayer.OnCompletionListener,//播放结束的回调接口。可以在此回调中处理继续播放等逻辑。
    IPlayer.OnInfoListener,//信息回调，用于返回一些关键节点的state信息。
    IPlayer.OnLoadingStatusListener {//加载监听器
    /**
     * Exposed to BaseActivity through the mViewModel override below.
     */
    private val viewModel: CommonViewModel by viewModels()

    /**
     * Extra keys for the publish route, plus PREVIEWTAKE_* values that are compared against the
     * "type" extra.
     */
    companion object{
        private  val VIDEO_PATH="video_path"
        private  val KEY_PARAM_CONFIG = "project_json_path"
        private  val PATH_TYPE= "path_type"
        private  val KEY_SOURCE= "KEY_SOURCE"
        private  val PREVIEWTAKE_PHOTO=1
        private  val EDIT_TYPE="edit_type"
        private  val PREVIEWTAKE_VIDEO=2
        private  val PREVIEWTAKE_OTHER=3//其他
        private  val KEY_COVER_PATH="cover_path"
        private  val INVITE_ID="INVITE_ID"//邀请设计id (预留)
        private  val POSTID="postId"//设计资源id (预留)
    }

    private  var aliPlayer: AliPlayer?=null
    private  var video_path:String?=null
    //是否播放完成
    private  var isComplete=false;
    private  var mPositionWhenPaused=-1;
    private  var type=-1;
    /**
     * Width and height are filled only for photos, so for a video the LocalMedia sent on is built
     * with -1 for both.
     */
    private  var width=-1;
    private  var height=-1;


    override fun createVB(): UgsvPreviewActivityLayoutBinding {
        return UgsvPreviewActivityLayoutBinding.inflate(layoutInflater)
    }

    override val mViewModel: CommonViewModel get() = viewModel

    override fun UgsvPreviewActivityLayoutBinding.initView() {
        video_path =intent.getStringExtra("path")
        // A missing "type" extra gives 0, which is not PREVIEWTAKE_PHOTO, so the screen takes the
        // video path.
        type =intent.getIntExtra("type",0)
        ivBack.setOnClickListener {
            finish()
        }
        //获取状态栏高度
        val lp: RelativeLayout.LayoutParams =
            ivBack.layoutParams as RelativeLayout.LayoutParams
        // The top margin equals the status bar height, so the back button sits below the
        // translucent status bar set next.
        lp.topMargin = DensityUtil.getStatusBarHeight()
        ivBack.layoutParams=lp
        //沉浸式状态栏
        ImmersiveManager.translucentStatusBar(this@PhotoVideoPreviewActivity, false)

        tvRetake.setOnClickListener {
            // Retake returns RESULT_OK with no data Intent, so the caller gets only the result
            // code.
            setResult(Activity.RESULT_OK);
            finish()
        }
        // Every type except 1 plays video, including 0 and PREVIEWTAKE_OTHER (3).
        if(type!=PREVIEWTAKE_PHOTO){
            videoView.visibility= View.VISIBLE
            ivPlay.visibility= View.GONE
            ivPreview.visibility= View.GONE
            playVideo();
        }else{
            Glide.with(this@PhotoVideoPreviewActivity).load(video_path).into(ivPreview)
            ivPreview.visibility= View.VISIBLE
            videoView.visibility= View.GONE
            ivPlay.visibility= View.GONE
            width=intent.getIntExtra("width",0);
            height=intent.getIntExtra("height",0);
        }
        // Type 3 still plays the video and only hides the bottom bar.
        if(type==PREVIEWTAKE_OTHER){
            llBottom.visibility=View.GONE
        }
        tvNext.setOnClickListener {
            // The media is sent as a Gson JSON list of one LocalMedia whose customData holds the
            // path. In the photo branch the path fields are left unset, so customData is the only
            // place the path appears in that JSON.
            val localList: MutableList<LocalMedia> = ArrayList()
            val gson=Gson()
            val localMedia = LocalMedia()
            localMedia.width=width;
            localMedia.height=height;
            localMedia.customData= video_path
            localList.add(localMedia)
            val list: ArrayList<String?> = ArrayList()
            list.add(video_path)
            var post:Postcard? =null;
            if(type==PREVIEWTAKE_PHOTO){
                //图片
                 post=  ARouter.getInstance().build("/module_ugsc/PublishVideoActivity")
                    .withString(KEY_SOURCE, (gson.toJson(localList)).toString())
                     .withStringArrayList(KEY_PARAM_CONFIG,list)
                     .withString(PATH_TYPE,"图")
                     .withString(INVITE_ID,"")
                // For a photo the cover path is the image path itself.
                post.withString(KEY_COVER_PATH,video_path)
            }else{
                // These fields are set before toJson is called below, so the video JSON carries
                // the path in all four fields.
                localMedia.originalPath=video_path
                localMedia.path=video_path
                localMedia.realPath=video_path
                //视频
                 post=  ARouter.getInstance().build("/module_ugsc/PublishVideoActivity")
                    .withStringArrayList(KEY_PARAM_CONFIG,list)
                    .withString(KEY_SOURCE, (gson.toJson(localList)).toString())
                    .withString(PATH_TYPE,"视频")
                    .withString( INVITE_ID,"")
                post.withString(VIDEO_PATH,localList[0].availablePath)
            }
             // Finishing after navigation removes the preview from the back stack.
             post.navigation()
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        //系统添加屏幕常亮方式
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private fun playVideo() {
        // The player is created and its listeners registered before the data source, surface and
        // prepare calls.
        aliPlayer= AliPlayerFactory.createAliPlayer(this);
        aliPlayer?.setOnErrorListener(this);
        aliPlayer?.setOnPreparedListener(this);
        aliPlayer?.setOnCompletionListener(this);
        aliPlayer?.setOnLoadingStatusListener(this)
        aliPlayer?.setOnInfoListener(this)
        val urlSource = UrlSource()
        urlSource.uri =video_path
        aliPlayer?.setDataSource(urlSource);
        // The player gets a surface only when the TextureView reports one, so prepare and start
        // below can run before any surface is attached.
        mBinding.videoView.surfaceTextureListener =
            object : TextureView.SurfaceTextureListener {
                private var playSurface: Surface? = null

                override fun onSurfaceTextureAvailable(
                    surface: SurfaceTexture,
                    width: Int,
                    height: Int
                ) {
                    // The Surface is kept in a field so it can be released when the texture is
                    // destroyed.
                    playSurface = Surface(surface)
                    aliPlayer?.setSurface(playSurface)
                }

                override fun onSurfaceTextureSizeChanged(
                    surface: SurfaceTexture,
                    width: Int,
                    height: Int
                ) {
                    // Tells the player the view size changed so it can redraw at the new size.
                    aliPlayer?.surfaceChanged()
                }

                override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                    // The player is detached first so it no longer holds the Surface that is
                    // released next.
                    aliPlayer?.setSurface(null)
                    playSurface?.release()
                    playSurface = null
                    // Returning true lets the TextureView release the SurfaceTexture.
                    return true
                }

                override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
            }

       // Aspect fit keeps the whole frame visible, leaving bars where the view shape differs from
       // the video.
       aliPlayer?.scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT;
         // Playback is requested three ways: autoplay, the start right after prepare, and the
         // start in onPrepared.
         aliPlayer?.isAutoPlay = true
        val config = aliPlayer!!.config
        aliPlayer?.config = config;
        aliPlayer?.prepare();
        aliPlayer?.start();
        // A selected icon means paused. Example: after a clip ends, onCompletion sets selected to
        // true; a tap flips it to false, and because isComplete is true the player is reset and
        // prepared before start.
        mBinding.ivPlay.setOnClickListener {
            mBinding.ivPlay.isSelected = !(mBinding.ivPlay.isSelected)
            if (mBinding.ivPlay.isSelected) {
                aliPlayer!!.pause()
               mBinding.ivPlay.visibility = View.VISIBLE
            } else {
                mBinding.ivPlay.visibility = View.GONE
                if(isComplete){
                    isComplete=false
                    aliPlayer!!.seekTo(0)
                    aliPlayer!!.reset()
                    aliPlayer!!.prepare();
                }
                aliPlayer!!.start()
            }
        }

        // This is the same toggle as the icon. A tap during playback flips selected to true,
        // pauses the player and shows the icon.
        mBinding.videoView.setOnClickListener{
            mBinding.ivPlay.isSelected = !(mBinding.ivPlay.isSelected)
            if (mBinding.ivPlay.isSelected) {
                aliPlayer!!.pause()
                mBinding.ivPlay.visibility = View.VISIBLE
            } else {
                if(isComplete){
                    isComplete=false
                    aliPlayer!!.seekTo(0)
                    aliPlayer!!.reset()
                    aliPlayer!!.prepare();
                }
                aliPlayer!!.start()
               mBinding.ivPlay.visibility = View.GONE
            }
        }




    }

    /**
     * The loading and info callbacks are required by the interfaces but do nothing here.
     */
    override fun onLoadingBegin() {
    }


    override fun onStart() {
        super.onStart();
    }

    /**
     * Nothing here restarts the player, so after onPause has stopped it, playback resumes only
     * through the play toggle.
     */
    override fun onResume() {
        if(mPositionWhenPaused>=0){
            mPositionWhenPaused=-1;
        }
        super.onResume()
    }



    override fun onLoadingEnd() {
    }

    override fun onLoadingProgress(i: Int, v: Float) {

    }

    override fun onInfo(p0: InfoBean?) {
    }

    /**
     * The player is stopped at the end and the icon is left selected, so the next tap takes the
     * re-prepare path.
     */
    override fun onCompletion() {
        aliPlayer?.let {
            it?.stop()
            mBinding.ivPlay.visibility = View.VISIBLE
            mBinding.ivPlay.isSelected = true
            isComplete=true
        }
    }

    /**
     * On an error the player is stopped without changing the icon, so the toggle state may not
     * match the player.
     */
    override fun onError(p0: ErrorInfo?) {
        aliPlayer?.let {
            it.stop()
        }
    }

    override fun onPrepared() {
        aliPlayer?.let {
            it.start()
        }
    }

    /**
     * The reference is cleared after release, so any later null-checked callback finds no player.
     */
    override fun onDestroy() {
       super.onDestroy();
        aliPlayer?.let {
            //销毁
            it?.stop()
            it?.release()
            aliPlayer=null;
        }
    }

    override fun onPause() {
        super.onPause();
        // The player is stopped, not paused, so the play button is shown as after a finished clip
        // and the next tap prepares it again before playing.
        aliPlayer?.let {
            //停止
            it?.stop()
            mBinding.ivPlay.visibility = View.VISIBLE
            mBinding.ivPlay.isSelected = true
            isComplete=true
        }
    }
}
