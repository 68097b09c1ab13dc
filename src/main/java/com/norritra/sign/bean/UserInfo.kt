/*
 * Holds a user's reply fields with fallbacks: an empty name reads as the mobile, an empty mobile
 * reads as the id, and unparsable points read as 0. The VIP end time is parsed on demand into
 * milliseconds, which both VIP checks compare against the current time.
 */
package com.norritra.sign.bean

import com.norritra.sign.AccountManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class UserInfo(val user_id:Int) {

    /**
     * 手机号，为空时返回用户id
     */
    var user_mobile:String=""
        get() = if (field.isEmpty()) {
            user_id.toString()
        }else field

    /**
     * 用户名，为空时返回手机号
     */
    var user_name:String=""
        get() = if (field.isEmpty()) {
            user_mobile
        }else field

    var user_vip:String?=""

    /**
     * 会员结束时间，格式 yyyy-MM-dd HH:mm:ss
     */
    var vip_close_time:String?=null

    var points:String="0"

    /**
     * 积分的数值，无法解析时为0
     */
    val pointsValue:Int
        get() = points.toIntOrNull()?:0

    private fun getVipDate():Long{
        return try {
            // A null or malformed end time ends up as 0, either through the catch or through the
            // elvis.
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.CHINA).parse(vip_close_time)?.time?:0
        }catch (e:Exception){
            0
        }
    }

    /**
     * 会员到期时间
     */
    var vipExpire:Long=0
        get(){
            if (field==0L){
                // A result of 0 is never cached, so a missing or unparsable end time is parsed
                // again on every read.
                field=getVipDate()
            }
            return field
        }
        private set


    /**
     * 是否永久会员，判断现在时间和结束时间的年份，如果超过3年，判定为永久
     */
    fun isPermanentVip():Boolean{
        val calendar = Calendar.getInstance()
        // This moves now three years ahead and keeps the month, day and time, so only an end time
        // past that point counts as permanent.
        calendar.set(Calendar.YEAR,calendar.get(Calendar.YEAR)+3)
        return vipExpire > calendar.timeInMillis
    }

    /**
     * 是否是会员（会员未到期或处于试用期）
     */
    fun isVip():Boolean{
        return vipExpire>System.currentTimeMillis() || AccountManager.inTrialTime()
    }


    /**
     * 是否是新用户,判断老用户的条件：user_vip不为空
     */
    fun isNewUser()= user_vip.isNullOrEmpty()
}
