package unnamed;

import android.annotation.SuppressLint;

import com.syvetor.basis.utils.date.DateStyle;
import com.ibalife.ibaboss.utils.date.Week;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 日期工具类
 *
 */
public class DateUtils2 {

    /**
     * 日期样式，如果无法匹配则返回null
     * @param date 日期字符串
     * @return 样式
     */
    public static DateStyle detectStyle(String date) {
        DateStyle match;
        //1.找出与之最优匹配的样式（可能有多个）
        Map<Long, DateStyle> map = new HashMap<>();
        List<Long> subList = new ArrayList<>();

        for (DateStyle style : DateStyle.values()) {
            if (style.isShowOnly()) {
                continue;
            }
            Date parsedDate = null;
            if (date != null) {
                Date dateObj = null;
                try {
                    ParsePosition position = new ParsePosition(0);
                    dateObj = getFormat(style.getValue()).parse(date, position);
                    //必须整串解析（如：yyyy-MM-dd时，不应该也允许：yyyy-MM-dd HH:mm:ss的规则）
                    if (position.getIndex() == date.length()) {
                        parsedDate = dateObj;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    parsedDate = dateObj;
                }
            }
            if (parsedDate != null) {
                subList.add(parsedDate.getTime());
                map.put(parsedDate.getTime(), style);
            }
        }
        //2.从匹配结果中选出最终的时间
        Date closeDate = pickClosest(subList);
        if (closeDate != null) {
            match = map.get(closeDate.getTime());
        } else {
            match = null;
        }

        return match;
    }

    //从候选时间戳中选出最终的一个，无法确定时返回null
    private static Date pickClosest(List<Long> subList) {
        long datetime = 0;
        Map<Long, long[]> distanceMap = new HashMap<>();
        List<Long> distanceList = new ArrayList<>();
        if (subList != null && subList.size() > 0) {
            if (subList.size() > 1) {
                for (int i = 0, j = i + 1; j < subList.size(); ) {
                    long distance = Math.abs(subList.get(i) - subList.get(j));
                    distanceList.add(distance);
                    long[] value = new long[]{subList.get(i) , subList.get(j)};
                    distanceMap.put(distance, value);
                    j++;
                    if (j >= subList.size()) {
                        i++;
                        j = i + 1;
                    }
                }
                long minDistance = -1;
                if (!distanceList.isEmpty()) {
                    minDistance = distanceList.get(0);
                    for (int i = 1; i < distanceList.size(); i++) {
                        if (minDistance > distanceList.get(i)) {
                            minDistance = distanceList.get(i);
                        }
                    }
                }
                if (minDistance != -1) {
                    //noinspection ConstantConditions
                    long[] datetimes = distanceMap.get(minDistance);

                    //取相差最小的一对中绝对值较大的那个；只有一对时无法确定
                    datetime = datetimes[0];
                    if (distanceList.size() > 1) {
                        if (Math.abs(datetime) <= Math.abs(datetimes[1])) {
                            datetime = datetimes[1];
                        }
                    } else {
                        datetime = 0;
                    }
                }
            } else {
                datetime = subList.get(0);
            }
        }
        return datetime != 0 ? new Date(datetime) : null;
    }

    private static final String constantText = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * 字符串转日期Date
     * @param date 带格式的日期字符串
     * @return 日期Date
     */
    public static Date parseDate(String date) {
        return parseDate(date, detectStyle(date));
    }

    /**
     * 将字符串按照指定格式转化成日期
     * @param date 带格式的日期字符串
     * @param style 指定格式
     * @return Date 日期对象
     */
    public static Date parseDate(String date, DateStyle style) {
        Date parsedDate = null;
        if (style != null) {
            parsedDate = parseWithPattern(date, style.getValue());
        }
        return parsedDate;
    }

    /**
     * 将日期指定格式转成字符串
     * @param date 日期
     * @param style 指定格式
     * @return 格式化后的日期字符串
     */
    public static String formatDate(Date date, DateStyle style) {
        String formatDate = null;
        if (style != null) {
            formatDate = formatDate(date, style.getValue());
        }
        return formatDate;
    }

    /**
     * 将日期字符串转成指定格式的日期字符串
     * @param date 格式化前的日期字符串
     * @param style 指定格式
     * @return 格式化后的日期字符串
     */
    public static String formatAs(String date, DateStyle style) {
        return convertToStyle(date, style);
    }

    /**
     * 将日期字符串转成指定格式的日期字符串
     * @param date 格式化前的日期字符串
     * @param targetFormat 指定格式
     * @return 格式化后的日期字符串
     */
    public static String formatAsPattern(String date, String targetFormat) {
        DateStyle originStyle = detectStyle(date);
        return reformatFromStyle(date, originStyle, targetFormat);
    }

    /**
     * 将原本是sourceStyle格式的日期字符串转化成指定格式的日期字符串
     * @param date 原日期字符串
     * @param sourceStyle 原格式
     * @param style 指定格式
     * @return 重新按照指定格式格式化的日期字符串
     */
    public static String reformatFromStyle(String date, DateStyle sourceStyle, String style) {
        String result = null;
        if (sourceStyle != null) {
            result = convertPattern(date, sourceStyle.getValue(), style);
        }
        return result;
    }

    /**
     * 将原本是sourcePattern格式的日期字符串转化成指定格式的日期字符串
     * @param date 原日期字符串
     * @param sourcePattern 原格式
     * @param style 指定格式
     * @return 重新按照指定格式格式化的日期字符串
     */
    public static String convertFromPattern(String date, String sourcePattern, DateStyle style) {
        String result = null;
        if (style != null) {
            result = convertPattern(date, sourcePattern, style.getValue());
        }
        return result;
    }

    /**
     * 将原本是sourceStyle格式的日期字符串转化成指定格式的日期字符串
     * @param date 原日期字符串
     * @param sourceStyle 原格式
     * @param targetStyle 指定格式
     * @return 重新按照指定格式格式化的日期字符串
     */
    public static String convertStyle(String date, DateStyle sourceStyle,
                                      DateStyle targetStyle) {
        String result = null;
        if (sourceStyle != null && targetStyle != null) {
            result = convertPattern(date, sourceStyle.getValue(), targetStyle.getValue());
        }
        return result;
    }

    /**
     * 将原本是sourcePattern格式的日期字符串转化成指定格式的日期字符串
     * @param date 原日期字符串
     * @param sourcePattern 原格式
     * @param targetPattern 指定格式
     * @return 重新按照指定格式格式化的日期字符串
     */
    public static String convertPattern(String date, String sourcePattern, String targetPattern) {
        Date parsedDate = parseWithPattern(date, sourcePattern);
        return formatDate(parsedDate, targetPattern);
    }

    /**
     * 将日期字符串转化为时间字符串
     * 将自动识别日期字符串的日期格式
     * @param date 日期字符串
     * @return 时间字符串
     */
    public static String toTimeString(String date) {
        return convertToStyle(date, DateStyle.HH_MM_SS);
    }

    /**
     * 获取流逝的时间（毫秒）
     * @param elapsedMillis 流逝的毫秒数
     * @return 流逝的时间，数组0,1,2,3分别表示相应的天，时，分，秒
     */
    public static long[] splitMillis(long elapsedMillis) {
        return new long[]{
                elapsedMillis / (1000 * 60 * 60 * 24), //天
                elapsedMillis % (1000 * 60 * 60 * 24) / (1000 * 60 * 60), //时
                elapsedMillis % (1000 * 60 * 60) / (1000 * 60), //分
                elapsedMillis % (1000 * 60) / 1000}; //秒
    }

    /**
     * 按固定格式格式化后再解析，去掉该格式不包含的部分
     * @param millis 时间戳
     * @return 处理后的时间戳，失败时原样返回
     */
    public static long normalizeMillis(long millis) {
        try {
            SimpleDateFormat format = getFormat(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return format.parse(format.format(new Date(millis))).getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return millis;
        }
    }

    /**
     * 将日期字符串转化为时间字符串
     * @param date 日期对象
     * @return 时间字符串
     */
    public static String toTimeString(Date date) {
        return formatDate(date, DateStyle.HH_MM_SS);
    }

    /**
     * 将日期字符串转化为日期字符串
     * 将自动识别日期字符串的日期格式
     * @param date 日期字符串
     * @return 日期字符串
     */
    public static String toDateString(String date) {
        return convertToStyle(date, DateStyle.YYYY_MM_DD);
    }

    /**
     * 将日期对象转化为日期字符串
     * @param date 日期对象
     * @return 日期字符串（yyyy-MM-dd）
     */
    public static String toDateString(Date date) {
        return formatDate(date, DateStyle.YYYY_MM_DD);
    }

    /**
     * 将日期字符串转化为指定格式格式的日期字符串
     * 将自动识别日期字符串的日期格式
     * @param target 目标日期字符串
     * @param style 指定的格式
     * @return 指定格式格式的日期字符串
     */
    public static String convertToStyle(String target, DateStyle style) {
        DateStyle originalStyle = detectStyle(target);
        return convertStyle(target, originalStyle, style);
    }

    /**
     * 判断字符串是否为可识别的日期
     * @param target 日期字符串
     * @return true：可识别
     */
    public static boolean isDate(String target) {
        return target != null && detectStyle(target) != null;
    }

    /**
     * 获取年份
     * 将自动识别日期字符串的日期格式
     * @param target 带识别的日期字符串
     * @return 年份
     */
    public static int getYear(String target) {
        return getYear(parseDate(target));
    }

    /**
     * 获取月份
     * 将自动识别日期字符串的日期格式
     * @param target 带识别的日期字符串
     * @return 月份
     */
    public static int getMonth(String target) {
        return getMonth(parseDate(target));
    }

    /**
     * 获取天
     * 将自动识别日期字符串的日期格式
     * @param target 带识别的日期字符串
     * @return 天
     */
    public static int getDay(String target) {
        return getDay(parseDate(target));
    }

    /**
     * 获取小时
     * 将自动识别日期字符串的日期格式
     * @param target 带识别的日期字符串
     * @return 小时
     */
    public static int getHour(String target) {
        return getHour(parseDate(target));
    }

    /**
     * 获取分钟
     * 将自动识别日期字符串的日期格式
     * @param target 带识别的日期字符串
     * @return 分钟
     */
    public static int getMinute(String target) {
        return getMinute(parseDate(target));
    }

    /**
     * 获取秒钟
     * 将自动识别日期字符串的日期格式
     * @param target 带识别的日期字符串
     * @return 秒钟
     */
    public static int getSecond(String target) {
        return getSecond(parseDate(target));
    }

    /**
     * 获取给定日期的年份
     * @param date 需要获取的日期对象
     * @return 指定日期的年份
     */
    public static int getYear(Date date) {
        return getField(date, Calendar.YEAR);
    }

    /**
     * 获取给定日期的月份
     * @param date 需要获取的日期对象
     * @return 给定日期的月份
     */
    public static int getMonth(Date date) {
        return getField(date, Calendar.MONTH) + 1;
    }

    /**
     * 获取给定日期的天
     * @param date 需要获取的日期对象
     * @return 给定日期的天
     */
    public static int getDay(Date date) {
        return getField(date, Calendar.DATE);
    }

    /**
     * 获取给定日期的小时
     * @param date 需要获取的日期对象
     * @return 给定日期的小时
     */
    public static int getHour(Date date) {
        return getField(date, Calendar.HOUR_OF_DAY);
    }

    /**
     * 获取给定日期的分钟
     * @param date 需要获取的日期对象
     * @return 给定日期的分钟
     */
    public static int getMinute(Date date) {
        return getField(date, Calendar.MINUTE);
    }

    /**
     * 获取给定日期的秒钟
     * @param date 需要获取的日期对象
     * @return 给定日期的秒钟
     */
    public static int getSecond(Date date) {
        return getField(date, Calendar.SECOND);
    }

    /**
     * 获取给定日期的相关信息
     * @param date 需要获取的时间
     * @param field 获取的域名称
     * @return 指定获取的日期信息
     */
    private static int getField(Date date, int field) {
        Calendar calendar = Calendar.getInstance();
        int result = 0;
        if (date != null) {
            calendar.setTime(date);
            result = calendar.get(field);
        }
        return result;
    }

    /**
     * 增加日期的年份
     * 将自动识别日期字符串的日期格式
     * @param target 预增加的日期字符串
     * @param yearAmount 要增加的年数
     * @return 加减后的日期字符串
     *
     */
    public static String addYearsToString(String target, int yearAmount) {
        return addFieldToString(target, Calendar.YEAR, yearAmount);
    }

    /**
     * 增加日期的月份
     * 将自动识别日期字符串的日期格式
     * @param target 预增加的日期字符串
     * @param monthAmount 要增加的月数
     * @return 加减后的日期字符串
     */
    public static String addMonthsToString(String target, int monthAmount) {
        return addFieldToString(target, Calendar.MONTH, monthAmount);
    }

    /**
     * 增加日期的天数
     * 将自动识别日期字符串的日期格式
     * @param target 预增加的日期字符串
     * @param dayAmount 要增加的天数
     * @return 加减后的日期字符串
     */
    public static String addDaysToString(String target, int dayAmount) {
        return addFieldToString(target, Calendar.DATE, dayAmount);
    }

    /**
     * 增加日期的小时
     * 将自动识别日期字符串的日期格式
     * @param target 预增加的日期字符串
     * @param hourAmount 要增加的小时
     * @return 加减后的日期字符串
     */
    public static String addHoursToString(String target, int hourAmount) {
        return addFieldToString(target, Calendar.HOUR_OF_DAY, hourAmount);
    }

    /**
     * 增加日期的分钟
     * 将自动识别日期字符串的日期格式
     * @param target 预增加的日期字符串
     * @param minuteAmount 要增加的分钟
     * @return 加减后的日期字符串
     */
    public static String addMinutesToString(String target, int minuteAmount) {
        return addFieldToString(target, Calendar.MINUTE, minuteAmount);
    }

    /**
     * 增加日期的秒钟
     * 将自动识别日期字符串的日期格式
     * @param target 预增加的日期字符串
     * @param secondAmount 要增加的秒钟
     * @return 加减后的日期字符串
     */
    public static String addSecondsToString(String target, int secondAmount) {
        return addFieldToString(target, Calendar.SECOND, secondAmount);
    }

    /**
     * 增加日期的某个信息
     * 将自动识别日期字符串的日期格式
     * @param dateString 预增加的日期字符串
     * @param field 要增加的域
     * @param amount 要添加的数量
     * @return 增加后指定格式表示的日期字符串
     */
    private static String addFieldToString(String dateString, int field, int amount) {
        String result = null;
        DateStyle style = detectStyle(dateString);
        if (style != null) {
            Date date = parseDate(dateString, style);
            Date calculatedDate = addField(date, field, amount);
            result = formatDate(calculatedDate, style);
        }
        return result;
    }

    /**
     * 增加日期的年份
     * @param date 预增加的日期对象
     * @param yearAmount 要增加的年数
     * @return 指定格式表示的加减年份运算后的日期
     */
    public static Date addYears(Date date, int yearAmount) {
        return addField(date, Calendar.YEAR, yearAmount);
    }

    /**
     * 增加日期的月份
     * @param date 预增加的日期对象
     * @param monthAmount 要增加的月数
     * @return 指定格式表示的加减月份运算后的日期
     */
    public static Date addMonths(Date date, int monthAmount) {
        return addField(date, Calendar.MONTH, monthAmount);
    }

    /**
     * 增加日期的天数
     * @param date 预增加的日期对象
     * @param dayAmount 要增加的天数
     * @return 指定格式表示的加减天数运算后的日期
     */
    public static Date addDays(Date date, int dayAmount) {
        return addField(date, Calendar.DATE, dayAmount);
    }

    /**
     * 增加日期的小时
     * @param date 预增加的日期对象
     * @param hourAmount 要增加的小时
     * @return 指定格式表示的加减小时运算后的日期
     */
    public static Date addHours(Date date, int hourAmount) {
        return addField(date, Calendar.HOUR_OF_DAY, hourAmount);
    }

    /**
     * 增加日期的分钟
     * @param date 预增加的日期对象
     * @param minuteAmount 要增加的分钟
     * @return 指定格式表示的加减分钟运算后的日期
     */
    public static Date addMinutes(Date date, int minuteAmount) {
        return addField(date, Calendar.MINUTE, minuteAmount);
    }

    /**
     * 增加日期的秒钟
     * @param date 预增加的日期对象
     * @param secondAmount 要增加的秒钟
     * @return 指定格式表示的加减秒运算后的日期
     */
    public static Date addSeconds(Date date, int secondAmount) {
        return addField(date, Calendar.SECOND, secondAmount);
    }

    /**
     * 增加日期中某类型的某数值。如增加日期
     * @param date 日期
     * @param field 日历字段
     * @param amount 要添加的数值
     * @return Date 增加后的日期
     */
    private static Date addField(Date date, int field, int amount) {
        Date result = null;
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(field, amount);
            result = calendar.getTime();
        }
        return result;
    }

    /**
     * 毫秒转成天
     * @param mills 毫秒
     * @return 返回给定毫秒参数表示的天数
     */
    public static long millisToDays(long mills) {
        return mills / (MILLIS_PER_DAY);
    }

    /**
     * 依据两天的毫秒数，计算相差多少天
     * @param millis1 时间一的毫秒数
     * @param millis2 时间二的毫秒数
     * @return 返回时间1与时间2之间相隔多少天的int值
     */
    public static int daysBetweenMillis(long millis1, long millis2) {
        int days = (int) ((millis1 - millis2) / (MILLIS_PER_DAY));
        return days;
    }

    /**
     * 获取两个时间相差多少天
     * @param date1 时间一
     * @param date2 时间二
     * @return 返回时间1与时间2之间相隔多少天的int值
     */
    public static int daysBetween(Date date1, Date date2) {
        int days = -1;
        String newDate1 = toDateString(date1);
        String newDate2 = toDateString(date2);
        date1 = parseDate(newDate1, DateStyle.YYYY_MM_DD);
        date2 = parseDate(newDate2, DateStyle.YYYY_MM_DD);
        if (date1 != null && date2 != null) {
            long millis1 = date1.getTime();
            long millis2 = date2.getTime();
            days = (int) Math.round(Math.abs(millis1 - millis2) / (double) MILLIS_PER_DAY);
            return days;
        }
        return days;
    }

    /**
     * 获取两个时间相差多少天
     * @param date1 时间一
     * @param date2 时间二
     * @return 返回时间1与时间2之间相隔多少天的int值
     */
    public static int daysBetween(String date1, String date2) {
        DateStyle style1 = detectStyle(date1);
        DateStyle style2 = detectStyle(date2);
        Date realDate1 = parseDate(date1, style1);
        Date realDate2 = parseDate(date2, style2);
        return daysBetween(realDate1, realDate2);
    }

    //***************************** constant **********************************************

    private static final long MILLIS_PER_DAY = 24 * 60 * 60 * 1000; //每天得毫秒数
    private static final ThreadLocal<SimpleDateFormat> formatCache = new ThreadLocal<>();
    private static final Object lock = new Object();

    @SuppressLint("SimpleDateFormat")
    private static SimpleDateFormat getFormat(String pattern) throws RuntimeException {
        SimpleDateFormat format = formatCache.get();
        if (format == null) {
            synchronized (lock) {
                format = new SimpleDateFormat(pattern);
                format.setLenient(false);
                formatCache.set(format);
            }
        }
        format.applyPattern(pattern);
        return format;
    }

    /**
     * Date 型的时间格式化成 String 型的时间
     * @param date 将被格式化的日期对象
     * @param style 转换时的样式
     * @return 返回指定格式的日期字符串
     */
    public static String formatDate(Date date, String style) {
        String result = null;
        if (date != null) {
            try {
                SimpleDateFormat format = getFormat(style);
                result = format.format(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 把时间字符串转换为时间
     * @param date 时间字符串
     * @param style 将要转换的格式
     * @return 返回格式化后的日期
     */
    public static Date parseWithPattern(String date, String style) {
        Date result = null;
        if (date != null) {
            try {
                SimpleDateFormat format = getFormat(style);
                result = format.parse(date);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 获取日期的星期
     * 将自动识别日期字符串的日期格式
     * @param date 需要获取的日期字符串
     * @return 指定日期的星期
     */
    public static Week getWeek(String date) {
        Week result;
        DateStyle style = detectStyle(date);
        //失败
        if (style == null) {
            return null;
        }
        result = getWeek(parseDate(date, style));
        return result;
    }

    /**
     * 获取指定日期的星期
     * @param date 需要获取的日期对象
     * @return 指定日期的星期
     */
    public static Week getWeek(Date date) {
        Week result;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        //DAY_OF_WEEK - 1 后 0 表示星期日
        switch (calendar.get(Calendar.DAY_OF_WEEK) - 1) {
            case 0:
                result = Week.SUNDAY;
                break;
            case 1:
                result = Week.MONDAY;
                break;
            case 2:
                result = Week.TUESDAY;
                break;
            case 3:
                result = Week.WEDNESDAY;
                break;
            case 4:
                result = Week.THURSDAY;
                break;
            case 5:
                result = Week.FRIDAY;
                break;
            case 6:
                result = Week.SATURDAY;
                break;
            default:
                result = null;
                break;
        }
        return result;
    }
}
