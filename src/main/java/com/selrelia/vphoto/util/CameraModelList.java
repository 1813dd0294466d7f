/*
 * Holds fixed lists of camera body model names by brand, with separate Wi-Fi lists for Canon and
 * Nikon. Each getter returns the static array itself, so a caller writing into it changes what
 * every later caller sees.
 */
package com.selrelia.vphoto.util;

public class CameraModelList {



    // 佳能机身
    static String[] canonModelArray = new String[]
        {
                "EOS 5D MARK IV", "EOS 5D MARK III", "EOS 1DX MARK II", "EOS 1DX"
                , "EOS 6D MARK II", "EOS 6D", "EOS R"
                , "EOS 5D MARK II", "EOS 5DS R"
                , "EOS 800D", "EOS 5DS", "EOS 100D", "EOS 77D", "EOS 7D", "EOS 750D", "EOS 80D"
                , "EOS R5", "EOS R6"
        };

    /**
     * Spelled differently from the main Canon list ("EOS 5D4" here against "EOS 5D MARK IV"
     * there), so the same body can appear under two names.
     */
    static String[] canonWifiModelArray = new String[]
    {
            "EOS 6D", "EOS 5D4", "EOS 77D", "EOS 800D"
    };



    /**
     * The fields are package-private and not final, so code in this package can also replace a
     * whole list.
     */
    static String[] nikonModelArray = new String[]
        {
                "D850","D810","D4S","Z6"
                ,"D5","D800","D4","D3S"
                ,"D5600","D700","D800E"
        };

    static String[] nikonWifiModelArray = new String[]
    {
            "D5600", "D7500", "D850"
    };


    static String[] sonyModelArray = new String[]
        {
                "SONY Alpha 7S II","SONY Alpha 7 II","SONY Alpha 9 "
        };


    public static String[] getCanonModelList()
    {
        return canonModelArray;
    }

    public static String[] getNikonModelList()
    {
        return nikonModelArray;
    }

    public static String[] getCanonWifiModelList()
    {
        return canonWifiModelArray;
    }

    public static String[] getNikonWifiModelList()
    {
        return nikonWifiModelArray;
    }

    public static String[] getSonyModelList()
    {
        return sonyModelArray;
    }






}
