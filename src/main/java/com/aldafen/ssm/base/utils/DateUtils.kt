/*
 * Converts between timestamps, date strings and Calendars, and formats durations as clock text or
 * as day-to-millisecond spans. Each parser builds a fresh SimpleDateFormat with Locale.CHINESE per
 * call. Most parsers return null on a ParseException; stringToCalendar falls back to the current
 * time instead, and dataGap lets the error propagate. getExcerptDate builds its day lists by
 * resetting and offsetting one Calendar through getSomedayDate, and dataGap renders its result
 * with the private millis2FitTimeSpan.
 */
package com.aldafen.ssm.base.utils

import com.blankj.utilcode.util.TimeUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * @Description 日期工具类
 */
object DateUtils {

    private val SDF_YEAR = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    /**
     * 时间戳转日期字符串
     *
     * @param timestamp  时间戳
     * @param dateFormat 日期格式
     * @return 格式化后的日期
     */
    fun getDateFormatString(timestamp: Long,  dateFormat: String): String {
        // The output uses the default time zone; Locale.CHINESE only affects locale-dependent
        // fields such as month or weekday names.
        return SimpleDateFormat(dateFormat, Locale.CHINESE).format(Date(timestamp))
    }

    /**
     * 字符串日期格式转时间戳
     *
     * @return 返回时间戳
     */
    fun getDateStringToDate(dateString: String, dateFormat: String): Long? {
        val simpleDateFormat = SimpleDateFormat(dateFormat, Locale.CHINESE)
        var date: Date? = null
        try {
            date = simpleDateFormat.parse(dateString)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date?.time
    }

    /**
     * 获取时间差
     *
     * @param millisecond
     * @return
     */
    fun getGapTime(millisecond: Long): String {
        // Example: 3,725,000 ms gives "1:02:05"; 65,000 ms gives "01:05".
        val dHour = millisecond / (60 * 60 * 1000)
        // Each unit is taken from what is left after removing the larger ones, and hours are not
        // wrapped into days: 90,000,000 ms gives "25:00:00".
        val dMin = (millisecond - dHour * (60 * 60 * 1000)) / (60 * 1000)
        val dSecond = (millisecond - dHour * (60 * 60 * 1000) - dMin * 60 * 1000) / 1000
        return if (dHour > 0) {
            dHour.toString() + ":" + (if (dMin < 10) "0$dMin" else dMin) + ":" + (if (dSecond < 10) "0$dSecond" else dSecond)
        } else if (dMin < 10) {
            if (dSecond < 10) "0$dMin:0$dSecond" else "0$dMin:$dSecond"
        } else {
            if (dSecond < 10) dMin.toString() + ":0" + dSecond else dMin.toString() + ":" + dSecond
        }
    }

    /**
     * 获取从当天开始，指定范围内的日期
     *
     * @param isFuture     判断未来或者过去的日期
     * @param interval     间隔
     * @param size         获取多少个日期
     * @param dateFormat   日期格式
     * @return             日期集合，如：["2018-04-12","2018-04-13","2018-04-14","2018-04-15"]
     */
    fun getExcerptDate(
        isFuture: Boolean,
        interval: Int, size: Int, dateFormat: String
    ): List<String> {
        if (interval < 0) {
            throw RuntimeException("\"interval\" it can't be less than 0")
        }
        if (size < 1) {
            throw RuntimeException("\"size\" it can't be less than 1")
        }
        val simpleDateFormat = SimpleDateFormat(dateFormat, Locale.CHINESE)
        val calendar = Calendar.getInstance() as Calendar
        // Today's day-of-year and year are captured once so that every getSomedayDate call can
        // reset the shared Calendar before offsetting it; the time-of-day fields are never reset,
        // so a format with hours shows the current time on every entry.
        val currentDayOfYear = calendar[Calendar.DAY_OF_YEAR]
        val currentYear = calendar[Calendar.YEAR]
        val dateList = mutableListOf<String>()
        if (isFuture) {
            // Offsets run from interval to interval+size-1 days ahead: interval 1 and size 3 give
            // tomorrow and the two days after it, while interval 0 starts with today.
            for (i in interval..size + interval - 1) {
                val date = getSomedayDate(i, calendar, currentDayOfYear, currentYear)
                dateList.add(simpleDateFormat.format(date))
            }
        } else {
            // Offsets count down from -interval: interval 0 and size 3 give today, yesterday and
            // the day before, newest first.
            for (i in -interval downTo -interval - size + 1) {
                val date = getSomedayDate(i, calendar, currentDayOfYear, currentYear)
                dateList.add(simpleDateFormat.format(date))
            }
        }
        return dateList
    }

    /**
     * 根据间隔多少天，获取某一天的时间戳
     *
     * @param numberOfDaysBetween 日期间隔
     * @return 获取指定日期
     */
    fun getSomedayDate(
        numberOfDaysBetween: Int,
        calendar: Calendar,
        currentDayOfYear: Int,
        currentYear: Int
    ): Long {
        // Restoring the year and day first keeps offsets from piling up across calls on the shared
        // calendar; the passed calendar is mutated, and lenient normalization rolls a day past the
        // year's end into the next year.
        calendar[Calendar.DAY_OF_YEAR] = currentDayOfYear
        calendar[Calendar.YEAR] = currentYear
        calendar[Calendar.DAY_OF_YEAR] = calendar[Calendar.DAY_OF_YEAR] + numberOfDaysBetween
        val date = calendar.time
        return date.time
    }

    /**
     * 将String类型日期转换为Calendar类型日期
     *
     * @param string String类型日期
     * @return Calendar类型日期
     */
    fun stringToCalendar(string: String, format: String): Calendar? {
        var calendar: Calendar? = null
        val sdf = SimpleDateFormat(format, Locale.CHINESE)
        try {
            val date = sdf.parse(string) ?: return null
            calendar = Calendar.getInstance()
            calendar.time = date
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        if (calendar == null) {
            calendar = Calendar.getInstance()
        }
        return calendar
    }

    /**
     * 将字符串转化为时间
     * @param str    String类型日期
     * @return  Date类型时间
     */
    fun strToDate(str : String, format: String) : Date? {
        val df = SimpleDateFormat(format, Locale.CHINESE)
        var date: Date? = null
        try {
            date = df.parse(str)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date
    }

    /**
     * 比较日期is same day.
     */
    fun isSameDay(cal1: Calendar, cal2: Calendar): Boolean {
        // ERA is compared too, so that equal YEAR values in different eras do not count as the
        // same day.
        return (cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA)
                && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR))
    }

    /**
     * 解析时分秒
     * @param duration  时间转化成分秒的时间
     * @return  时间文本
     */
    fun timeParse(duration: Long): String {
        var time = ""
        // Rounded to the nearest second before the split: 65,400 ms gives "01:05", 59,600 ms "01:00".
        val total = Math.round(duration / 1000.0)
        // Minutes are not wrapped into hours, so 3,725,000 ms gives "62:05".
        val minute = total / 60
        val second = total % 60
        if (minute < 10) {
            time += "0"
        }
        time += "$minute:"
        if (second < 10) {
            time += "0"
        }
        time += second
        return time
    }

    /**
     * 格式化转换时间
     */
    fun formatLiveTime(time: String): String {

        val date = strToDate(time, "yyyy-MM-dd HH:mm:ss")
        // An unparseable string becomes timestamp 0, which is formatted in the device time zone
        // rather than failing.
        return getDateFormatString(date?.time ?: 0, "HH:mm:ss")
    }

    /**
     * 计算时间差
     * @return  时间差文本
     */
    fun dataGap(str: String, end: String) : String{
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE)
        // A malformed string makes parse throw a ParseException, which is not caught here.
        val startTime = simpleDateFormat.parse(str)
        val endTime = simpleDateFormat.parse(end)
        if (startTime != null && endTime != null) {
            val date = TimeUtils.date2Millis(endTime) - TimeUtils.date2Millis(startTime)
            // The precision argument is clamped to 5 inside millis2FitTimeSpan, so the span runs
            // from days down to milliseconds: a 90,061,000 ms gap gives "01天01小时01分钟01秒".
            val timeSpan = millis2FitTimeSpan(date, 3600000)
            L.e("TimeUtils："+timeSpan)
            return "共" +timeSpan
        }
        return ""
    }

    /**
     * 时间戳转 分秒
     * @return  String 类型时间
     */
    fun millsToMinuteSecond(millsecond: Long) : String {
        val simpleDateFormat = SimpleDateFormat("mm:ss")
        // The Long is formatted as an instant in the default time zone, and minutes wrap at 60:
        // 3,725,000 ms gives "02:05" in a zone offset by whole hours.
        return simpleDateFormat.format(millsecond)
    }


    /**
     * Splits millis into days, hours, minutes, seconds and milliseconds, using only the first
     * precision units (clamped to 5) and zero-padding each count to two digits. Units with a zero
     * count are left out. It returns null for precision <= 0, "0" plus the smallest used unit for
     * zero, and a leading "-" for negative input.
     */
    private fun millis2FitTimeSpan(millisP: Long, precisionP: Int): String? {
        var millis = millisP
        var precision = precisionP
        if (precision <= 0) return null
        precision = Math.min(precision, 5)
        val units = arrayOf("天", "小时", "分钟", "秒", "毫秒")
        if (millis == 0L) return "0" + units[precision - 1]
        val sb = StringBuilder()
        if (millis < 0) {
            sb.append("-")
            millis = -millis
        }
        val unitLen = intArrayOf(86400000, 3600000, 60000, 1000, 1)
        for (i in 0 until precision) {
            // Any remainder below the last used unit is dropped: precision 2 on 5,400,000 ms gives
            // "01小时", and input smaller than every used unit gives an empty string.
            if (millis >= unitLen[i]) {
                val mode = millis / unitLen[i]
                millis -= mode * unitLen[i]

                sb.append(String.format(Locale.getDefault(), "%02d", mode)).append(units[i])
            }
        }
        return sb.toString()
    }

}
