/*
 * Defines named filter choices. Each choice is a singleton LiveFilterPair that holds a lowercase
 * key and a Chinese display name, and it can be passed through a Parcel. LiveFilterPair compares
 * by value on both fields. A pair rebuilt from a Parcel or by copy() therefore equals the
 * singleton it came from, even though it is a different instance.
 */
package com.aldafen.ssm.module.live.bean

import android.os.Parcel
import android.os.Parcelable

sealed class LiveFilterType : Parcelable {
    object Normal : LiveFilterPair("normal", "正常")
    object White : LiveFilterPair("white", "白色")
    object QingXin : LiveFilterPair("qingxin", "清新")
    object WeiWei : LiveFilterPair("weimei", "唯美")
    object FenNen : LiveFilterPair("fennen", "粉嫩")
    object HuaiJiu : LiveFilterPair("huaijiu", "怀旧")
    object ChunZhen : LiveFilterPair("chunzhen", "纯真")
    object QingLiang : LiveFilterPair("qingliang", "清凉")

    object None : LiveFilterPair("none", "原始")
    object BaiXi : LiveFilterPair("baixi", "白皙")
    object RiXi : LiveFilterPair("rixi", "日系")
    object ChaoTuo : LiveFilterPair("chaotuo", "超脱")
    object YingHong : LiveFilterPair("yinghong", "映红")
    object BaiLan : LiveFilterPair("bailan", "白兰")
    object LangMan : LiveFilterPair("langman", "浪漫")
    object ZiRan : LiveFilterPair("ziran", "自然")
    object LanDiao : LiveFilterPair("landiao", "蓝调")
    object YuanQi : LiveFilterPair("yuanqi", "元气")
    object YunShang : LiveFilterPair("yunshang", "云商")
    object XiangFen : LiveFilterPair("xiangfen", "香氛")

    /**
     * Open so that each filter object can extend it. Key and value are its only state, and equals,
     * hashCode and the Parcel methods all use both.
     */
    open class LiveFilterPair(
        val key: String,
        val value: String
    ) : Parcelable {
        fun copy(): LiveFilterPair {
            return LiveFilterPair(key, value)
        }

        override fun hashCode(): Int {
            return key.hashCode() * 31 + value.hashCode()
        }

        override fun toString(): String {
            return "LiveFilterPair(key=$key, value=$value)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is LiveFilterPair) {
                return false
            }
            return key == other.key && value == other.value
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The key is written before the value, and createFromParcel reads them back in that
            // same order.
            out.writeString(key)
            out.writeString(value)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<LiveFilterPair> {
            override fun createFromParcel(parcel: Parcel): LiveFilterPair {
                // Returns a plain LiveFilterPair rather than one of the singleton objects, so
                // compare results with equals, not with === or is checks. A null string read here
                // throws.
                return LiveFilterPair(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<LiveFilterPair?> {
                return arrayOfNulls(size)
            }
        }
    }
}
