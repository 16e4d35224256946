package com.aldafen.ssm.common.glide

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * 定义一个类，用于对图片进行自定义形状转换
 * 这个类继承自 BitmapTransformation，是 Glide 库中用于图片转换的类
 * @param mask 用于遮罩图片的 Bitmap，决定图片的显示形状
 */
class CustomShapeTransformation (
 private val mask: Bitmap
    ) : BitmapTransformation() {

    /**
     * 覆写 transform 方法，用于实现图片转换逻辑
     * @param pool 图片缓存池，用于复用 Bitmap 对象
     * @param source 原始的图片 Bitmap 对象
     * @param outWidth 目标输出图片的宽度
     * @param outHeight 目标输出图片的高度
     * @return 转换后的图片 Bitmap 对象
     */
    override fun transform(pool: BitmapPool, source: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // 从缓存池中获取一个合适的 Bitmap 对象来存储转换后的结果
        val result = pool.get(source.width, source.height, Bitmap.Config.ARGB_8888)
        // 启用 Bitmap 的透明度支持
        result.setHasAlpha(true)

        // 创建画布，将结果 Bitmap 作为画布的绘图目标
        val canvas = Canvas(result)
        // 创建画笔，启用抗锯齿功能，提高图片显示质量
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // 设置画笔的混合模式为 PorterDuff.Mode.DST_IN
        // 这种模式会根据遮罩的透明度来决定原始图片哪些部分显示
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)

        // 将原始图片绘制到画布上
        canvas.drawBitmap(source, 0f, 0f, null)
        // 将遮罩图片绘制到画布上，使用之前设置的画笔
        canvas.drawBitmap(mask, null, RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()), paint)

        // 返回转换后的图片 Bitmap
        return result
    }

    /**
     * 覆写 updateDiskCacheKey 方法，用于更新磁盘缓存的键
     * 这里将类名和遮罩图片的尺寸与像素内容写入缓存键，用于标识此转换
     * @param messageDigest 消息摘要对象，用于生成缓存键
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // 将自定义转换类的名称转换为字节数组，并更新到消息摘要中
        messageDigest.update("CustomShapeTransformation".toByteArray(Charsets.UTF_8))
        messageDigest.update(ByteBuffer.allocate(8).putInt(mask.width).putInt(mask.height).array())
        val pixels = ByteBuffer.allocate(mask.byteCount)
        mask.copyPixelsToBuffer(pixels)
        messageDigest.update(pixels.array())
    }

    /**
     * 覆写 equals 方法，用于判断两个 CustomShapeTransformation 对象是否相等
     * @param other 要比较的对象
     * @return 如果两个对象相等则返回 true，否则返回 false
     */
    override fun equals(other: Any?): Boolean {
        // 判断另一个对象是否为 CustomShapeTransformation 类型
        return other is CustomShapeTransformation && mask.sameAs(other.mask)
    }

    /**
     * 覆写 hashCode 方法，用于生成对象的哈希值
     * 这里根据遮罩图片的尺寸生成哈希值，与 equals 的判断保持一致
     * @return 对象的哈希值
     */
    override fun hashCode(): Int {
        // Derived from the mask size, so it stays in step with equals, which treats two
        // CustomShapeTransformation objects as equal only when their masks have the same
        // content. Glide uses equals and hashCode for memory cache keys, and updateDiskCacheKey
        // writes the mask content as well, so instances with different masks keep separate entries.
        return 31 * (31 * -1033757255 + mask.width) + mask.height
    }
}
