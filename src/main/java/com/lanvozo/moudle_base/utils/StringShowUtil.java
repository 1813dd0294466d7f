/*
 * Turns numeric sizes, counts and status codes into display strings for the client UI. The three
 * size formatters each scale by 1024 through unit tiers and return the first tier the value fits,
 * or an empty string when it fits none. The status methods are independent switch lookups from
 * integer codes to Chinese labels. Unknown codes give an empty string in every lookup except the
 * membership one. getPlatformOrderStatus(int) forwards to the two-argument form with a zero refund
 * status.
 */
package com.lanvozo.moudle_base.utils;

import java.math.BigDecimal;

public class StringShowUtil {
    /**
     * 将数字显示成13.6和13G和12T这样
     */
    public static String getStorageSize4(double num) {
        // Input is in megabytes. Below 1024 the fraction is truncated, so 500.7 gives 500M.
        if (num >= 0 && num < 1024) {
            return (int) num + "M";
        } else {
            double d2 = num / 1024;
            // The value is converted to BigDecimal and rounded half up to two decimals, so 1536
            // becomes 1.5 and 1100 (1.0742...) becomes 1.07.
            BigDecimal b1 = new BigDecimal(d2);
            d2 = b1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            if (d2 > 0 && d2 < 1024) {
                double floor = d2 % 1;
                // A zero remainder means a whole number, which is printed without the ".0" Java
                // would add: 2048 gives 2G, while 1536 gives 1.5G.
                if (floor != 0) {
                    return d2 + "G";
                } else {
                    return (int) d2 + "G";
                }

            } else {
                // The terabyte step divides the already rounded gigabyte value. So 1048575 M,
                // which rounds to 1024.00 G, lands here and prints as 1T.
                d2 = d2 / 1024;

                BigDecimal b2 = new BigDecimal(d2);
                d2 = b2.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                if (d2 > 0 && d2 < 1024) {
                    double floor = d2 % 1;
                    if (floor != 0) {
                        return d2 + "T";
                    } else {
                        return (int) d2 + "T";
                    }
                }
            }
        }
        // Reached when the terabyte value is not in (0, 1024). This covers negative input and
        // anything from 1024T up.
        return "";
    }


    /**
     * 目前用户存在获取空间大小的地方
     *
     * @param num 传入空间大小（单位M）
     * @return 按照“M”，“G”，“T” 进行返回
     */
    public static String getStorageSize(long num) {
        String result = "";
        String pre = "00";
        long d = 0;
        long keb = 1024;
        // Input is in megabytes. Values from 0 to 1023 print unchanged, e.g. 500M.
        if (num >= 0 && num < 1024) {
            return num + "M";
        } else {
            // d is the whole gigabyte count. The remainder in megabytes becomes two truncated
            // hundredths: 1100 leaves 76, and 7600/1024 = 7, so pre is "07" and the result is
            // 1.07G.
            if ((d = num / keb) >= 0 && d < 1024) {
                pre = "00";
                if (num % 1024 != 0) {
                    long fraction = (num - d * 1024) * 100 / 1024;
                    pre = fraction > 9 ? fraction + "" : "0" + fraction;
                }
                // "00" means no visible fraction, which includes remainders of 10 M or less, so
                // 1030 gives 1G. Otherwise one trailing zero is trimmed: 1536 gives "50", then
                // "5", then 1.5G.
                if (pre.equals("00")) {
                    result = d + "G";
                } else {
                    if (pre.endsWith("0")) {
                        pre = pre.substring(0, pre.length() - 1);
                    }
                    result = d + "." + pre + "G";
                }
            } else {
                // d is divided inside the condition, so it becomes whole terabytes. A value above
                // 1024 leaves result empty.
                if (d >= 0 && (d = d / keb) <= 1024) {
                    pre = "00";
                    if (num % (1024 * 1024) != 0) {
                        // The leftover below one terabyte is cut to whole gigabytes before
                        // scaling, so sub-gigabyte parts are dropped. For 1572864 M the leftover
                        // is 524288 M = 512 G, and 51200/1024 = 50, giving 1.5T.
                        long fraction = (num - (num / (1024 * 1024) * 1024 * 1024)) / 1024 * 100 / 1024;
                        pre = fraction > 9 ? fraction + "" : "0" + fraction;
                    }
                    if (pre.equals("00")) {
                        result = d + "T";
                    } else {
                        if (pre.endsWith("0")) {
                            pre = pre.substring(0, pre.length() - 1);
                        }
                        result = d + "." + pre + "T";
                    }
                }
            }
        }
        return result;
    }


    /**
     * @param num 传入大小（单位B）
     * @return 按照“B”，“KB”，“MB”进行返回（按照1024进行运算）
     */
    public static String getPhotoSize(long num) {

        String pre = "00";
        long d = 0;
        long keb = 1024;
        // Input is in bytes. Below 1024 it prints as, e.g., "500 B".
        if (num >= 0 && num < keb) {
            return num + " B";
        } else {
            // Uses the same hundredths arithmetic as getStorageSize, but pre always keeps both
            // digits with no trimming, so 1536 gives "1.50 KB" and 2048 gives "2.00 KB".
            if ((d = num / keb) >= 0 && d < keb) {
                pre = "00";
                if (num % 1024 != 0) {
                    long fraction = (num - d * 1024) * 100 / 1024;
                    pre = fraction > 9 ? fraction + "" : "0" + fraction;
                }
                return d + "." + pre + " KB";
            } else {
                // d is reassigned to whole megabytes, and the fraction uses the leftover's whole
                // kilobytes: 1572864 B gives "1.50 MB". Sizes of 1024 MB and up fall through to
                // the empty string.
                if ((d = d / keb) >= 0 && d < keb) {
                    pre = "00";
                    if (num % (1024 * 1024) != 0) {
                        long fraction = (num - (num / (1024 * 1024) * 1024 * 1024)) / 1024 * 100 / 1024;
                        pre = fraction > 9 ? fraction + "" : "0" + fraction;
                    }
                    return d + "." + pre + " MB";
                }

            }
        }
        return "";
    }


    /**
     * 客户端展示的订单状态
     * <p>
     * 20 待接单、 30 已接单、 40拍摄中 、 50拍摄完成、 60已完成、 70已关闭
     */
    public static String getPlatformOrderStatus(int orderStutus) {

        // A refund status of 0 never matches the refund override, so only the order code decides
        // the label.
        return getPlatformOrderStatus(orderStutus, 0);
    }

    //直播作品展示限制超过一万写成1w
    public static String getShowNum(int works_num) {
        // Counts of zero or below show nothing. Counts up to 9999 show in full.
        if (works_num > 0) {
            if (works_num > 9999) {
                // Every count from 10000 to 10999 shows as "1w+", even exactly 10000.
                if (works_num < 11000) {
                    return "1w+";
                } else {
                    // Shows the whole ten-thousands, a dot, then the truncated thousands digit.
                    // "w+" marks a nonzero remainder under 1000: 12345 gives 1.2w+, 12000 gives
                    // 1.2w, and 20000 gives 2.0w.
                    return works_num / 10000 + "." + works_num % 10000 / 1000 + (works_num % 1000 == 0 ? "w" : "w+");
                }
            } else {
                return String.valueOf(works_num);
            }
        } else {
            return "";
        }
    }


    public static String getDeLiverStatus(int delivery_status) {
        // Only codes 10, 20 and 30 have labels. Any other code yields an empty string.
        switch (delivery_status) {
            case 10:
                return "待发货";
            case 20:
                return "已发货";
            case 30:
                return "待配送";
            default:
                return "";
        }
    }

    /**
     * 客户端展示的订单状态,
     *
     * @param orderStatus 10.待提交,20.待接单,30.待履单,40.履单中,50.履单完成,60.已完成,70.已关闭,71.已终止。
     */
    public static String getOrderStatus(int orderStatus) {
        // Covers the eight codes listed above, including 71. Anything else yields an empty string.
        switch (orderStatus) {
            case 10:
                return "待提交";
            case 20:
                return "待接单";
            case 30:
                return "待履单";
            case 40:
                return "履单中";
            case 50:
                return "履单完成";
            case 60:
                return "已完成";
            case 70:
                return "已关闭";
            case 71:
                return "已终止";
            default:
                return "";
        }
    }


    /**
     * paystatus 支付状态 10.待付款,20.支付中,30.部分付款,40.已付款,50.支付失败,60.退款取消
     */
    public static String getPayStatus(int paystatus) {
        switch (paystatus) {
            case 10:
                return "待付款";
            case 20:
                return "支付中";
            case 30:
                return "部分付款";
            case 40:
                return "已付款";
            case 50:
                return "支付失败";
            case 60:
                return "退款取消";
            default:
                return "";
        }
    }

    /**
     * 客户端展示的平台订单状态
     * <p>
     * 20 待接单、 30 已接单、 40拍摄中 、 50拍摄完成、 60已完成、 70已关闭
     */
    public static String getPlatformOrderStatus(int orderStutus, int refund_status) {
        String status = "";
        // Checked before the switch, so a refund status of 40 overrides every order code with the
        // closed label.
        if (refund_status == 40) {//退款状态为40时显示已关闭
            status = "已关闭";
            return status;
        }
        switch (orderStutus) {
            // Code 10 maps to an empty string, the same as unknown codes.
            case 10:
                status = "";
                break;
            case 20:
                status = "待接单";
                break;
            case 30:
                status = "已接单";
                break;
            case 40:
                status = "拍摄中";
                break;
            case 50:
                status = "拍摄完成";

                break;
            case 60:
                status = "已完成";
                break;
            case 70:
                status = "已关闭";
                break;
            default:
                status = "";
                break;
        }
        return status;
    }


    /**
     * 客户端展示的订单状态
     *
     * @param shootStutus <p>10 待提交 20 待接单  30 待拍摄 40 拍摄中 50 拍摄完成 60 取消拍摄</p>
     */
    public static String getShootStatus(int shootStutus) {
        String status = "";
        switch (shootStutus) {
            case 10:
                status = "待提交";
                break;
            case 20:
                status = "待接单";
                break;
            case 30:
                status = "待拍摄";
                break;
            case 40:
                status = "拍摄中";
                break;
            case 50:
                status = "拍摄完成";
                break;
            case 60://已经取消
                status = "取消拍摄";
                break;
            default:
                status = "";
                break;
        }
        return status;
    }

    /**
     * 会员状态 1:非订阅用户 2:个人版 3:专业版 4:协作版 其他:非订阅会员
     */
    public static String getVipStatus(int status) {
        String vipStatus = "";
        switch (status) {
            case 1:
                vipStatus = "非订阅用户";
                break;
            case 2:
                vipStatus = "个人版";
                break;
            case 3:
                vipStatus = "专业版";
                break;
            case 4:
                vipStatus = "协作版";
                break;
            // Unknown codes here, including 0 and negatives, get a label rather than an empty
            // string.
            default:
                vipStatus = "非订阅会员";
        }
        return vipStatus;
    }
}
