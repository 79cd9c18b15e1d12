/*
 * Static lookup tables, laid out as parallel arrays that share one index. Twelve numbered template
 * sets split each template position into a text, a font name, a whole number, a boolean flag, a
 * text colour, a background colour and two drawable ids. Around them sit drawable palettes,
 * material titles with icons, background groups, banner links, and ten-entry shop and coupon
 * tables. Apart from the 23 names fetched through getString, every value is a literal or a
 * resource id fixed at build time. All arrays are public, static and non-final, so a write through
 * any field is seen by every reader.
 */
package com.cyrifen.logodesign.utils;

import com.cyrifen.logodesign.application.AppApplication;
import com.logomaker.logodesign.R;

/**
 * The class keeps no instance state. Reading any field, even a plain drawable-id array,
 * initializes the whole class, and that runs all 23 getString calls first. If one of those calls
 * throws, initialization fails with ExceptionInInitializerError. After that, every later access to
 * any field of this class throws NoClassDefFoundError, so one bad string id makes every table here
 * unreachable.
 */
public class Constants {



    /**
     * Resolved once, when the class is loaded, using the resource configuration of that moment. A
     * later language change does not update these entries. There are 13 names: index 0 is
     * R.string.mywork, and the 12 after it match the count of numbered template sets below
     * (style1Texts to style12Texts, style1FontNames to style12FontNames, and so on).
     */
    public static String[] logoTypeNames = new String[]{getString(R.string.mywork), getString(R.string.tuxing), getString(R.string.huibiao),
            getString(R.string.yundong), getString(R.string.jianzhu), getString(R.string.xiaoyuan),
            getString(R.string.yishu), getString(R.string.qingxin), getString(R.string.canyin),
            getString(R.string.jiaoyu), getString(R.string.ziran), getString(R.string.shenghuo),
            getString(R.string.shangye)};


    /**
     * style1Texts through style12Texts hold 15 entries each, one per template position. They are read by
     * the same index as the matching styleNFontNames, styleNFontNumbers, styleNFontStyles, styleNImages
     * and styleNNewImages arrays.
     * Adding or removing an entry in one array without the others puts every later position out of
     * step.
     */
    public static String[] style1Texts = new String[]{"Logo Design", "Logo Design", "Logo Design", "Logo Design",
            "Logo Design", "Logo Design", "Logo Design", "Logo Design", "Logo Design", "Logo Design",
            "Logo Design", "Logo Design", "Logo Design", "Logo Design", "Logo Design"};


    /**
     * Only positions 1, 10, 13 and 14 hold the longer "Logo Design"; the other eleven hold "Logo".
     * Position 13 is also the one place where style2FontNumbers departs from 25. Worked example
     * for position 10: text "Logo Design", font zhankugaoduan, text colour #FCFAF0 on background
     * #B3AD8D, number 25, flag true.
     */
    public static String[] style2Texts = new String[]{"Logo", "Logo Design", "Logo", "Logo", "Logo",
            "Logo", "Logo", "Logo", "Logo", "Logo",
            "Logo Design", "Logo", "Logo", "Logo Design", "Logo Design"};


    /**
     * Every entry is the same text, so only the sibling arrays tell positions apart. Traced at
     * position 2: font fangzhengshusong, number 39 (the largest value in any set), text colour
     * #333333 on #C3E5F5, flag false, drawables image3_3 and newimage3_3.
     */
    public static String[] style3Texts = new String[]{"Logo Design", "Logo Design", "Logo Design", "Logo Design",
            "Logo Design", "Logo Design", "Logo Design", "Logo Design", "Logo Design", "Logo Design",
            "Logo Design", "Logo Design", "Logo Design", "Logo Design", "Logo Design"};


    /**
     * Worked example for position 1: font pangmenzhengdao, text colour #FFBA1A on background
     * #418173, number 35, flag true, drawables image4_2 and newimage4_2. This is one of the three
     * positions in set 4 that carry a true flag.
     */
    public static String[] style4Texts = new String[]{"Logo Design", "Logo Design", "Logo Design", "Logo Design",
            "Logo Design", "Logo Design", "Logo Design", "Logo Design", "Logo Design", "Logo Design",
            "Logo Design", "Logo Design", "Logo Design", "Logo Design", "Logo Design"};


    /**
     * Worked example for position 3: font pangmenzhengdao, text colour #A2000D on #FFFFFF, number
     * 35, flag false. VIP_IMAGE_IDS is the same array as style5NewImages, so an index into
     * VIP_IMAGE_IDS selects the same drawable as that index in this set. VIP_TEXT_STRS, not this
     * array, is the 15-entry text table that sits beside VIP_IMAGE_IDS.
     */
    public static String[] style5Texts = new String[]{"Logo Design", "Logo Design", "Logo Design", "Logo Design",
            "Logo Design", "Logo Design", "Logo Design", "Logo Design", "Logo Design", "Logo Design",
            "Logo Design", "Logo Design", "Logo Design", "Logo Design", "Logo Design"};


    /**
     * Worked example for position 6: font zhankukuaile, text colour #FF0000 on #FFFFFF, number 35,
     * drawables image6_7 and newimage6_7. It is the only position whose flag in style6FontStyles
     * is true.
     */
    public static String[] style6Texts = new String[]{"Logo Design", "Logo Design", "Logo Design", "Logo Design",
            "Logo Design", "Logo Design", "Logo Design", "Logo Design", "Logo Design", "Logo Design",
            "Logo Design", "Logo Design", "Logo Design", "Logo Design", "Logo Design"};


    /**
     * Worked example for position 6: font zhankukuaile, text colour #626262 on #FFFFFF, number 25,
     * flag false. It is the only false flag in this set. Sets 6 and 7 both put zhankukuaile at
     * position 6, but with opposite flags.
     */
    public static String[] style7Texts = new String[]{"Logo Design", "Logo Design", "Logo Design", "Logo Design",
            "Logo Design", "Logo Design", "Logo Design", "Logo Design", "Logo Design", "Logo Design",
            "Logo Design", "Logo Design", "Logo Design", "Logo Design", "Logo Design"};


    /**
     * The shorter "Logo" sits at positions 1, 4 and 9. Because style8Images is reordered, those
     * positions pair with image8_8, image8_6 and image8_4, not with the suffixes 2, 5 and 10.
     * Texts follow positions, so moving an image without its text changes which image gets the
     * short label.
     */
    public static String[] style8Texts = new String[]{"Logo Design", "Logo", "Logo Design", "Logo Design",
            "Logo", "Logo Design", "Logo Design", "Logo Design", "Logo Design", "Logo",
            "Logo Design", "Logo Design", "Logo Design", "Logo Design", "Logo Design"};


    /**
     * Worked example for position 13: font setofont, text colour #516785 on #E4ECF8, number 35,
     * flag false, drawables image9_14 and newimage9_14.
     */
    public static String[] style9Texts = new String[]{"Logo Design", "Logo Design", "Logo Design", "Logo Design",
            "Logo Design", "Logo Design", "Logo Design", "Logo Design", "Logo Design", "Logo Design",
            "Logo Design", "Logo Design", "Logo Design", "Logo Design", "Logo Design"};


    /**
     * Every entry is equal, so the swap of positions 4 and 5 in the image arrays leaves the texts
     * unaffected. Position 4 traced: font pangmenzhengdao, text colour #FFFFFF on #000000, number
     * 35, drawables image10_6 and newimage10_6.
     */
    public static String[] style10Texts = new String[]{"Logo Design", "Logo Design", "Logo Design", "Logo Design",
            "Logo Design", "Logo Design", "Logo Design", "Logo Design", "Logo Design", "Logo Design",
            "Logo Design", "Logo Design", "Logo Design", "Logo Design", "Logo Design"};


    /**
     * Worked example for position 14: font pangmenzhengdao, text colour #A67F68 on #F7EADA, number
     * 35, flag false, drawables image11_15 and newimage11_15.
     */
    public static String[] style11Texts = new String[]{"Logo Design", "Logo Design", "Logo Design", "Logo Design",
            "Logo Design", "Logo Design", "Logo Design", "Logo Design", "Logo Design", "Logo Design",
            "Logo Design", "Logo Design", "Logo Design", "Logo Design", "Logo Design"};


    /**
     * Worked example for position 0: font fangzhengheiti, number 18, flag true, text colour
     * #D4E2EB on #E9FAFF, drawables image12_1 and newimage12_1.
     */
    public static String[] style12Texts = new String[]{"Logo Design", "Logo Design", "Logo Design", "Logo Design",
            "Logo Design", "Logo Design", "Logo Design", "Logo Design", "Logo Design", "Logo Design",
            "Logo Design", "Logo Design", "Logo Design", "Logo Design", "Logo Design"};


    /**
     * Fifteen entries, matching the 15-entry length of VIP_IMAGE_IDS. Each entry is a single
     * space, not an empty string: length() is 1 and isEmpty() is false, while trim() reduces it to
     * an empty string. Any check for blank text has to account for that.
     */
    public static String[] VIP_TEXT_STRS = new String[]{" ", " ", " ", " ", " ", " ", " ", " ", " ", " ",
            " ", " ", " ", " ", " "};


    /**
     * Each styleNFontNames entry is a bare name with no file extension. Names repeat freely: across all
     * twelve sets only nine distinct names occur. Keep each set at 15 entries so it stays in step
     * with styleNTexts.
     */
    public static String[] style1FontNames = new String[]{"fangzhengheiti", "fangzhengkaiti", "fangzhengshusong", "zhankugaoduan",
            "fangzhengheiti", "fangzhengshusong", "setofont", "pangmenzhengdao", "zhankugaoduan",
            "fangzhengheiti", "zhankugaoduan", "fangzhengheiti", "fangzhengkaiti", "setofont",
            "fangzhengheiti"};


    /**
     * Seven distinct names appear here, and setofont and fangzhengfangsong never occur.
     * zhankugaoduan fills four positions: 2, 4, 9 and 10. style2FontStyles is true everywhere, so
     * each of these names is paired with true.
     */
    public static String[] style2FontNames = new String[]{"pangmenzhengdao", "fangzhengshusong", "zhankugaoduan", "fangzhengheiti",
            "zhankugaoduan", "zhankukuhei", "fangzhengkaiti", "zhankukuaile", "pangmenzhengdao",
            "zhankugaoduan", "zhankugaoduan", "fangzhengheiti", "fangzhengkaiti", "fangzhengheiti",
            "fangzhengheiti"};


    /**
     * The two positions where style3FontStyles is true, 6 and 9, hold pangmenzhengdao and
     * zhankugaoduan. Because of the image swap, position 4 (fangzhengheiti) is the one paired with
     * image3_6, and position 5 (fangzhengfangsong) with image3_5.
     */
    public static String[] style3FontNames = new String[]{"pangmenzhengdao", "zhankugaoduan", "fangzhengshusong", "zhankukuaile",
            "fangzhengheiti", "fangzhengfangsong", "pangmenzhengdao", "fangzhengshusong", "zhankukuhei",
            "zhankugaoduan", "fangzhengheiti", "zhankugaoduan", "fangzhengheiti", "fangzhengheiti",
            "setofont"};


    /**
     * style4FontStyles is true at positions 1, 4 and 6, which hold pangmenzhengdao, zhankukuhei
     * and fangzhengshusong. fangzhengfangsong at position 12 is one of only four places that name
     * occurs across all twelve sets. The others are set 3 position 5, set 6 position 1 and set 7
     * position 3.
     */
    public static String[] style4FontNames = new String[]{"zhankukuaile", "pangmenzhengdao", "fangzhengshusong", "fangzhengkaiti",
            "zhankukuhei", "setofont", "fangzhengshusong", "fangzhengheiti", "pangmenzhengdao",
            "fangzhengkaiti", "fangzhengheiti", "setofont", "fangzhengfangsong", "pangmenzhengdao",
            "fangzhengheiti"};


    /**
     * Six distinct names appear, and neither fangzhengshusong nor fangzhengfangsong is among them.
     * The only true flag in style5FontStyles is at position 9, which holds zhankugaoduan with
     * colour #E60000 on #AAD9E1.
     */
    public static String[] style5FontNames = new String[]{"fangzhengkaiti", "zhankukuhei", "setofont", "pangmenzhengdao",
            "zhankukuhei", "setofont", "zhankugaoduan", "fangzhengheiti", "pangmenzhengdao",
            "zhankugaoduan", "fangzhengheiti", "pangmenzhengdao", "zhankugaoduan", "setofont",
            "pangmenzhengdao"};


    /**
     * Position 1 holds fangzhengfangsong, so renaming or removing that font touches this set as
     * well as sets 3, 4 and 7. Position 6, zhankukuaile, is the single position that
     * style6FontStyles marks true.
     */
    public static String[] style6FontNames = new String[]{"fangzhengheiti", "fangzhengfangsong", "setofont", "pangmenzhengdao",
            "fangzhengshusong", "zhankugaoduan", "zhankukuaile", "fangzhengkaiti", "zhankukuhei",
            "pangmenzhengdao", "zhankugaoduan", "fangzhengheiti", "pangmenzhengdao", "fangzhengkaiti",
            "fangzhengheiti"};


    /**
     * setofont fills positions 10, 12 and 13. style7FontStyles flags every position except 6 as
     * true, so position 6 (zhankukuaile) is the only name here that pairs with false.
     */
    public static String[] style7FontNames = new String[]{"fangzhengshusong", "zhankugaoduan", "fangzhengheiti", "fangzhengfangsong",
            "zhankukuhei", "fangzhengkaiti", "zhankukuaile", "fangzhengshusong", "zhankugaoduan",
            "fangzhengshusong", "setofont", "fangzhengheiti", "setofont", "setofont",
            "fangzhengheiti"};


    /**
     * Names follow positions, not image suffixes. Position 0 pairs zhankugaoduan with image8_7 and
     * newimage8_7, and position 6 pairs fangzhengheiti with image8_1. Reordering style8Images
     * alone would move images away from these names.
     */
    public static String[] style8FontNames = new String[]{"zhankugaoduan", "fangzhengkaiti", "zhankugaoduan", "pangmenzhengdao",
            "pangmenzhengdao", "fangzhengshusong", "fangzhengheiti", "fangzhengheiti", "setofont",
            "pangmenzhengdao", "fangzhengheiti", "pangmenzhengdao", "setofont", "pangmenzhengdao",
            "fangzhengkaiti"};


    /**
     * Positions 0 to 9 are identical to style11FontNames, and the two sets also agree at position
     * 12. They differ at positions 10, 11, 13 and 14, where this set has setofont,
     * fangzhengshusong, setofont and fangzhengshusong.
     */
    public static String[] style9FontNames = new String[]{"fangzhengheiti", "fangzhengheiti", "setofont", "pangmenzhengdao",
            "fangzhengshusong", "pangmenzhengdao", "zhankugaoduan", "fangzhengkaiti", "zhankugaoduan",
            "pangmenzhengdao", "setofont", "fangzhengshusong", "fangzhengheiti", "setofont",
            "fangzhengshusong"};


    /**
     * Positions 0 to 9 equal those of style9FontNames with positions 4 and 5 exchanged, so
     * pangmenzhengdao comes before fangzhengshusong. These are the same two positions whose images
     * are swapped in style10Images.
     */
    public static String[] style10FontNames = new String[]{"fangzhengheiti", "fangzhengheiti", "setofont", "pangmenzhengdao",
            "pangmenzhengdao", "fangzhengshusong", "zhankugaoduan", "fangzhengkaiti", "zhankugaoduan",
            "pangmenzhengdao", "pangmenzhengdao", "fangzhengheiti", "zhankugaoduan", "fangzhengheiti",
            "pangmenzhengdao"};


    /**
     * Matches style9FontNames at positions 0 to 9 and at position 12. From position 10 to 14, only
     * fangzhengheiti and pangmenzhengdao appear.
     */
    public static String[] style11FontNames = new String[]{"fangzhengheiti", "fangzhengheiti", "setofont", "pangmenzhengdao",
            "fangzhengshusong", "pangmenzhengdao", "zhankugaoduan", "fangzhengkaiti", "zhankugaoduan",
            "pangmenzhengdao", "fangzhengheiti", "pangmenzhengdao", "fangzhengheiti", "fangzhengheiti",
            "pangmenzhengdao"};


    /**
     * setofont fills positions 6, 7 and 8 in a row. Positions 0, 9 and 10 are the only ones with
     * style12FontStyles true, and they hold fangzhengheiti, fangzhengkaiti and fangzhengheiti.
     */
    public static String[] style12FontNames = new String[]{"fangzhengheiti", "fangzhengheiti", "fangzhengkaiti", "fangzhengkaiti",
            "zhankugaoduan", "pangmenzhengdao", "setofont", "setofont", "setofont",
            "fangzhengkaiti", "fangzhengheiti", "pangmenzhengdao", "zhankugaoduan", "pangmenzhengdao",
            "pangmenzhengdao"};


    /**
     * style1FontColors to style12BgColors hold 15 entries each, in six-digit "#RRGGBB" form with both upper
     * and lower case letters present: a text colour and a background colour for each of the 12 sets.
     */
    public static String[] style1FontColors = new String[]{"#333333", "#333333", "#333333", "#333333",
            "#333333", "#333333", "#333333", "#333333",
            "#333333", "#333333", "#FFFFFF", "#333333",
            "#333333", "#FFFFFF", "#333333"};
    /**
     * #FEFEFE at position 12 and #FFFFFF at positions 0, 2 and 3 are different strings even though
     * the colours are close. An equality test against "#FFFFFF" matches only the latter three.
     * Position 14 puts #A436FF on a #FFFFFF background.
     */
    public static String[] style2FontColors = new String[]{"#FFFFFF", "#333333", "#FFFFFF", "#FFFFFF",
            "#ECCA9A", "#333333", "#333333", "#333333",
            "#B88D59", "#333333", "#FCFAF0", "#3B3A3C",
            "#FEFEFE", "#EFDCC5", "#A436FF"};
    /**
     * White text sits at positions 0, 6, 10, 11, 13 and 14. Position 0 is white on a #000000
     * background, and position 12 is the reverse, #000000 on #FFFFFF.
     */
    public static String[] style3FontColors = new String[]{"#FFFFFF", "#333333", "#333333", "#333333",
            "#333333", "#333333", "#FFFFFF", "#333333",
            "#333333", "#333333", "#FFFFFF", "#FFFFFF",
            "#000000", "#FFFFFF", "#FFFFFF"};
    /**
     * Position 4 carries #29CC67 on #F0F0F0, and position 14 carries #4D3D26 on #FAF4E0. Position
     * 12 uses #000000 over #6FC461.
     */
    public static String[] style4FontColors = new String[]{"#333333", "#FFBA1A", "#333333", "#FFFFFF",
            "#29CC67", "#FFFFFF", "#333333", "#FFFFFF",
            "#333333", "#333333", "#333333", "#FFFFFF",
            "#000000", "#FFFFFF", "#4D3D26"};
    /**
     * Position 10 is #FFFFFF text on a #000000 background. #E60000 at position 9 also appears in
     * style8FontColors at position 3.
     */
    public static String[] style5FontColors = new String[]{"#333333", "#FFFFFF", "#333333", "#A2000D",
            "#333333", "#F19716", "#333333", "#333333",
            "#333333", "#E60000", "#FFFFFF", "#FFFFFF",
            "#000000", "#000000", "#FFFFFF"};
    /**
     * White text appears only at positions 8 (on #333333) and 12 (on #855A3D). #FF0000 at position
     * 6 lines up with the only true flag in style6FontStyles.
     */
    public static String[] style6FontColors = new String[]{"#333333", "#333333", "#333333", "#333333",
            "#333333", "#333333", "#FF0000", "#333333",
            "#FFFFFF", "#333333", "#000000", "#000000",
            "#FFFFFF", "#8AB184", "#000000"};
    /**
     * No entry is #FFFFFF. The lightest-looking pairing is #F7B285 at position 9 over the dark
     * #313131 background.
     */
    public static String[] style7FontColors = new String[]{"#000000", "#EAA270", "#F0827D", "#000000",
            "#51727D", "#000000", "#626262", "#000000",
            "#F29391", "#F7B285", "#333333", "#000000",
            "#333333", "#333333", "#000000"};
    /**
     * Positions 0 and 2 are written in lower case (#ffbf55, #f9a843), unlike the upper-case
     * entries around them. Any code comparing these strings must ignore case to treat equal
     * colours as equal.
     */
    public static String[] style8FontColors = new String[]{"#ffbf55", "#333333", "#f9a843", "#E60000",
            "#333333", "#333333", "#FFFFFF", "#FFFFFF",
            "#333333", "#333333", "#FFFFFF", "#000000",
            "#000000", "#92784C", "#000000"};
    /**
     * White text occurs at positions 1 and 8, both on #000000, and at position 12 on #FFB129.
     * Every other position is #333333, except 13, which is #516785.
     */
    public static String[] style9FontColors = new String[]{"#333333", "#FFFFFF", "#333333", "#333333",
            "#333333", "#333333", "#333333", "#333333",
            "#FFFFFF", "#333333", "#333333", "#333333",
            "#FFFFFF", "#516785", "#333333"};
    /**
     * White text sits at positions 1, 4, 8, 12 and 14. Three of these (1, 4 and 8) are over
     * #000000; positions 12 and 14 are over #D3CBB3 and #283250. Position 11 puts #000000 text on
     * #3B4E3A.
     */
    public static String[] style10FontColors = new String[]{"#333333", "#FFFFFF", "#333333", "#333333",
            "#FFFFFF", "#333333", "#333333", "#333333",
            "#FFFFFF", "#333333", "#000000", "#000000",
            "#FFFFFF", "#333333", "#FFFFFF"};
    /**
     * Positions 1 and 3 are #FFFFFF on #000000. Position 14 is #A67F68 on #F7EADA, the only
     * non-grey text colour in this set.
     */
    public static String[] style11FontColors = new String[]{"#333333", "#FFFFFF", "#333333", "#FFFFFF",
            "#333333", "#000000", "#000000", "#333333",
            "#FFFFFF", "#333333", "#FFFFFF", "#FFFFFF",
            "#FFFFFF", "#000000", "#A67F68"};
    /**
     * This is the most varied text-colour set: eleven distinct strings across fifteen positions.
     * White occurs at positions 2, 5 and 12, over #3E5841, #000000 and #577840.
     */
    public static String[] style12FontColors = new String[]{"#D4E2EB", "#000000", "#FFFFFF", "#000000",
            "#283A88", "#FFFFFF", "#3999AE", "#000000",
            "#7C5C36", "#F83A3A", "#F05867", "#FA4942",
            "#FFFFFF", "#000000", "#333333"};
    /**
     * White everywhere except position 10 (#000000) and position 13 (lower-case #a3d3ff). Those
     * are exactly the two positions where style1FontColors is #FFFFFF.
     */
    public static String[] style1BgColors = new String[]{"#FFFFFF", "#FFFFFF", "#FFFFFF", "#FFFFFF",
            "#FFFFFF", "#FFFFFF", "#FFFFFF", "#FFFFFF",
            "#FFFFFF", "#FFFFFF", "#000000", "#FFFFFF",
            "#FFFFFF", "#a3d3ff", "#FFFFFF"};
    /**
     * Position 13 is lower-case #2c251e under text #EFDCC5, the same position where the number
     * drops to 23. Sets mix upper- and lower-case hex, so string comparisons must ignore case.
     */
    public static String[] style2BgColors = new String[]{"#E8D8C0", "#43464D", "#FFFFFF", "#7C517C",
            "#333333", "#86C2B9", "#FFFFFF", "#4C4343",
            "#FFFFFF", "#0B403D", "#B3AD8D", "#D6D1CF",
            "#85593D", "#2c251e", "#FFFFFF"};
    /**
     * Position 11 is lower-case #ea3838 under #FFFFFF text. Position 0 is #000000 under white
     * text.
     */
    public static String[] style3BgColors = new String[]{"#000000", "#FFFFFF", "#C3E5F5", "#FFFFFF",
            "#E7B900", "#FFFFFF", "#29262B", "#92B38E",
            "#ACA392", "#FFFFFF", "#135661", "#ea3838",
            "#FFFFFF", "#000000", "#013152"};
    /**
     * Position 5 is #AB0000 under #FFFFFF text, and position 3 is #333333 under white. There are
     * no lower-case entries in this set.
     */
    public static String[] style4BgColors = new String[]{"#FFFFFF", "#418173", "#FFFFFF", "#333333",
            "#F0F0F0", "#AB0000", "#FFFFFF", "#ED7500",
            "#FFFFFF", "#E1A9A9", "#E0D9C7", "#E1C5D4",
            "#6FC461", "#0094AB", "#FAF4E0"};
    /**
     * Position 14 is lower-case #5d5e73 under #FFFFFF text. Position 10 is #000000 under white.
     */
    public static String[] style5BgColors = new String[]{"#FFFFFF", "#CEA975", "#FFFFFF", "#FFFFFF",
            "#EBFFFB", "#FFFFFF", "#E5D8D1", "#FFFFFF",
            "#FFDCDC", "#AAD9E1", "#000000", "#414252",
            "#FFFFFF", "#9F714F", "#5d5e73"};
    /**
     * Position 14 is lower-case #a77c5b under #000000 text. Position 5 is #F0DA1C under #333333.
     */
    public static String[] style6BgColors = new String[]{"#E6FFFD", "#FFFFFF", "#FFFFFF", "#C5C4CC",
            "#FFFFFF", "#F0DA1C", "#FFFFFF", "#FFFFFF",
            "#333333", "#FFFFFF", "#FFFFFF", "#FFFFFF",
            "#855A3D", "#FFFFFF", "#a77c5b"};
    /**
     * Every position is #FFFFFF except 7 (#FFF3E3), 9 (#313131) and 14 (lower-case #e6d085).
     */
    public static String[] style7BgColors = new String[]{"#FFFFFF", "#FFFFFF", "#FFFFFF", "#FFFFFF",
            "#FFFFFF", "#FFFFFF", "#FFFFFF", "#FFF3E3",
            "#FFFFFF", "#313131", "#FFFFFF", "#FFFFFF",
            "#FFFFFF", "#FFFFFF", "#e6d085"};
    /**
     * Position 4 is lower-case #ff8439 under #333333 text. Position 0 is #18110B under lower-case
     * #ffbf55.
     */
    public static String[] style8BgColors = new String[]{"#18110B", "#FFFFFF", "#FFFFFF", "#FFFFFF",
            "#ff8439", "#FFFFFF", "#553617", "#000000",
            "#FFEF85", "#F8AA00", "#8AB89B", "#FFFFFF",
            "#FFCEE3", "#FFFFFF", "#FFFFFF"};
    /**
     * Position 12 is #FFB129 under #FFFFFF text, and positions 1 and 8 are #000000 under white.
     */
    public static String[] style9BgColors = new String[]{"#FFFFFF", "#000000", "#FFFFFF", "#FFFFFF",
            "#FFFFFF", "#FFFFFF", "#FFFFFF", "#FFFFFF",
            "#000000", "#FFFFFF", "#E1DDDC", "#FFFFFF",
            "#FFB129", "#E4ECF8", "#FFFFFF"};
    /**
     * Position 14 is #283250 under #FFFFFF text. Positions 1, 4 and 8 are #000000, matching the
     * white text at those positions.
     */
    public static String[] style10BgColors = new String[]{"#FFFFFF", "#000000", "#FFFFFF", "#FFFFFF",
            "#000000", "#FFFFFF", "#FFFFFF", "#FFFFFF",
            "#000000", "#FFFFFF", "#FFFFFF", "#3B4E3A",
            "#D3CBB3", "#FFFFFF", "#283250"};
    /**
     * Position 8 is lower-case #e3e3e3 under #FFFFFF text. Positions 1 and 3 are #000000 under
     * white.
     */
    public static String[] style11BgColors = new String[]{"#FFFFFF", "#000000", "#FFFFFF", "#000000",
            "#FFFFFF", "#FFFFFF", "#FFFFFF", "#FFFFFF",
            "#e3e3e3", "#FFFFFF", "#0A488B", "#333235",
            "#17555E", "#FFFFFF", "#F7EADA"};
    /**
     * Position 2 is #3E5841 under #FFFFFF text, and position 12 is #577840 under white.
     */
    public static String[] style12BgColors = new String[]{"#E9FAFF", "#FFFFFF", "#3E5841", "#FFFFFF",
            "#FFFFFF", "#000000", "#FFFFFF", "#FFFAF2",
            "#FFFFFF", "#FFFFFF", "#000000", "#FFFFFF",
            "#577840", "#FFFFFF", "#FFFFFF"};
    /**
     * style1FontNumbers to style12FontNumbers hold 15 whole numbers each. Most sets use one value, 35 or 25, and
     * override only a few positions. For example, style2FontNumbers is 25 everywhere except 23 at position
     * 13.
     */
    public static int[] style1FontNumbers = new int[]{35, 35, 35, 35, 35, 35, 35, 35, 35, 35, 35, 35, 35, 35, 35};
    /**
     * One of three sets, with style7FontNumbers and style12FontNumbers, whose common value is 25;
     * the other nine use 35.
     */
    public static int[] style2FontNumbers = new int[]{25, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25, 25,
            23, 25};
    /**
     * 39 at position 2 is the largest value in any of the twelve sets. The entry there is "Logo
     * Design" in fangzhengshusong.
     */
    public static int[] style3FontNumbers = new int[]{35, 35, 39, 35, 35, 35, 35, 35, 35, 35, 35, 35, 35,
            35, 35};
    /**
     * Only position 2 differs: 36 instead of 35, paired with fangzhengshusong.
     */
    public static int[] style4FontNumbers = new int[]{35, 35, 36, 35, 35, 35, 35, 35, 35, 35, 35, 35, 35,
            35, 35};
    /**
     * Two positions differ: 33 at position 1 (zhankukuhei) and 36 at position 2 (setofont).
     */
    public static int[] style5FontNumbers = new int[]{35, 33, 36, 35, 35, 35, 35, 35, 35, 35, 35, 35, 35,
            35, 35};
    /**
     * 36 at position 2 (setofont), the same override style4FontNumbers makes at that position.
     */
    public static int[] style6FontNumbers = new int[]{35, 35, 36, 35, 35, 35, 35, 35, 35, 35, 35, 35, 35,
            35, 35};
    /**
     * Baseline 25, with 20 at positions 0 and 3 and 17 at position 7. 17 is the smallest value in
     * any set; position 7 holds fangzhengshusong with #000000 text on #FFF3E3.
     */
    public static int[] style7FontNumbers = new int[]{20, 25, 25, 20, 25, 25, 25, 17, 25, 25, 25, 25, 25,
            25, 25};
    /**
     * 35 at every position. style1FontNumbers, style9FontNumbers, style10FontNumbers and
     * style11FontNumbers have the same content, but each is a separate array created with new, so
     * writing an element into one leaves the others unchanged.
     */
    public static int[] style8FontNumbers = new int[]{35, 35, 35, 35, 35, 35, 35, 35, 35, 35, 35, 35, 35,
            35, 35};
    public static int[] style9FontNumbers = new int[]{35, 35, 35, 35, 35, 35, 35, 35, 35, 35, 35, 35, 35,
            35, 35};
    public static int[] style10FontNumbers = new int[]{35, 35, 35, 35, 35, 35, 35, 35, 35, 35, 35, 35, 35,
            35, 35};
    public static int[] style11FontNumbers = new int[]{35, 35, 35, 35, 35, 35, 35, 35, 35, 35, 35, 35, 35,
            35, 35};
    /**
     * The lowest values sit at positions 0 and 10 (18) and position 9 (20). These are exactly the
     * positions where style12FontStyles is true.
     */
    public static int[] style12FontNumbers = new int[]{18, 25, 25, 25, 25, 25, 25, 25, 25, 20, 18, 25, 25,
            25, 25};
    /**
     * style1FontStyles to style12FontStyles hold one boolean per template position, 15 each. style2FontStyles is true everywhere.
     * style1FontStyles and style8FontStyles to style11FontStyles are false everywhere.
     */
    public static boolean[] style1FontStyles = new boolean[]{false, false, false, false, false, false, false, false,
            false, false, false, false, false, false, false};
    /**
     * All fifteen entries are true, making this the only set with no false entry.
     */
    public static boolean[] style2FontStyles = new boolean[]{true, true, true, true, true, true, true, true,
            true, true, true, true, true, true, true};
    /**
     * True only at positions 6 and 9, which hold pangmenzhengdao and zhankugaoduan in
     * style3FontNames.
     */
    public static boolean[] style3FontStyles = new boolean[]{false, false, false, false, false, false, true, false,
            false, true, false, false, false, false, false};
    /**
     * True at positions 1, 4 and 6, whose text colours are #FFBA1A, #29CC67 and #333333.
     */
    public static boolean[] style4FontStyles = new boolean[]{false, true, false, false, true, false, true, false,
            false, false, false, false, false, false, false};
    /**
     * True only at position 9, where the text colour is #E60000.
     */
    public static boolean[] style5FontStyles = new boolean[]{false, false, false, false, false, false, false, false,
            false, true, false, false, false, false, false};
    /**
     * True only at position 6, where the font is zhankukuaile and the text colour is #FF0000.
     */
    public static boolean[] style6FontStyles = new boolean[]{false, false, false, false, false, false, true, false,
            false, false, false, false, false, false, false};
    /**
     * Exact complement of style6FontStyles: style6FontStyles is true only at position 6 and this set is false only
     * there, so an edit to one usually needs the mirror edit in the other to keep that relation.
     */
    public static boolean[] style7FontStyles = new boolean[]{true, true, true, true, true, true, false, true, true,
            true, true, true, true, true, true};
    /**
     * False at every position, like style1FontStyles and style9FontStyles to style11FontStyles.
     * Each is its own array created with new, so an element write here reaches no other set.
     */
    public static boolean[] style8FontStyles = new boolean[]{false, false, false, false, false, false, false, false,
            false, false, false, false, false, false, false};
    public static boolean[] style9FontStyles = new boolean[]{false, false, false, false, false, false, false, false,
            false, false, false, false, false, false, false};
    public static boolean[] style10FontStyles = new boolean[]{false, false, false, false, false, false, false, false,
            false, false, false, false, false, false, false};
    public static boolean[] style11FontStyles = new boolean[]{false, false, false, false, false, false, false, false,
            false, false, false, false, false, false, false};
    /**
     * True at positions 0, 9 and 10, exactly the positions where style12FontNumbers falls below 25
     * (18, 20 and 18).
     */
    public static boolean[] style12FontStyles = new boolean[]{true, false, false, false, false, false, false, false, false,
            true, true, false, false, false, false};
    /**
     * styleNImages and styleNNewImages hold drawable ids, 15 per set, read by position. The number
     * suffix in a resource name is not always its index; the order written here is the order used.
     */
    public static int[] style1Images = new int[]{R.drawable.image1_1, R.drawable.image1_2,
            R.drawable.image1_3, R.drawable.image1_4, R.drawable.image1_5, R.drawable.image1_6,
            R.drawable.image1_7, R.drawable.image1_8, R.drawable.image1_9, R.drawable.image1_10,
            R.drawable.image1_11, R.drawable.image1_12, R.drawable.image1_13,
            R.drawable.image1_14, R.drawable.image1_15};
    /**
     * Plain order: index i holds image2_(i+1). Each R.drawable entry is an int id generated at
     * build time, so renaming a drawable resource makes this initializer fail to compile instead
     * of failing at run time.
     */
    public static int[] style2Images = new int[]{R.drawable.image2_1, R.drawable.image2_2,
            R.drawable.image2_3, R.drawable.image2_4, R.drawable.image2_5, R.drawable.image2_6,
            R.drawable.image2_7, R.drawable.image2_8, R.drawable.image2_9, R.drawable.image2_10,
            R.drawable.image2_11, R.drawable.image2_12,
            R.drawable.image2_13, R.drawable.image2_14, R.drawable.image2_15};
    /**
     * Positions 4 and 5 hold image3_6 then image3_5. style3NewImages has the same swap, so the two
     * arrays stay aligned position for position.
     */
    public static int[] style3Images = new int[]{R.drawable.image3_1, R.drawable.image3_2,
            R.drawable.image3_3, R.drawable.image3_4, R.drawable.image3_6, R.drawable.image3_5,
            R.drawable.image3_7, R.drawable.image3_8, R.drawable.image3_9, R.drawable.image3_10,
            R.drawable.image3_11, R.drawable.image3_12,
            R.drawable.image3_13, R.drawable.image3_14, R.drawable.image3_15};
    /**
     * Plain order, with index i holding image4_(i+1), matching style4NewImages entry for entry.
     */
    public static int[] style4Images = new int[]{R.drawable.image4_1, R.drawable.image4_2,
            R.drawable.image4_3, R.drawable.image4_4, R.drawable.image4_5, R.drawable.image4_6,
            R.drawable.image4_7, R.drawable.image4_8, R.drawable.image4_9, R.drawable.image4_10,
            R.drawable.image4_11, R.drawable.image4_12,
            R.drawable.image4_13, R.drawable.image4_14, R.drawable.image4_15};
    /**
     * Plain order, with index i holding image5_(i+1). Its counterpart style5NewImages is also
     * exposed as VIP_IMAGE_IDS.
     */
    public static int[] style5Images = new int[]{R.drawable.image5_1, R.drawable.image5_2,
            R.drawable.image5_3, R.drawable.image5_4, R.drawable.image5_5, R.drawable.image5_6,
            R.drawable.image5_7, R.drawable.image5_8, R.drawable.image5_9, R.drawable.image5_10,
            R.drawable.image5_11, R.drawable.image5_12, R.drawable.image5_13,
            R.drawable.image5_14, R.drawable.image5_15};
    /**
     * Plain order, with index i holding image6_(i+1). Position 6 (image6_7) carries the set's only
     * true flag.
     */
    public static int[] style6Images = new int[]{R.drawable.image6_1, R.drawable.image6_2,
            R.drawable.image6_3, R.drawable.image6_4, R.drawable.image6_5, R.drawable.image6_6,
            R.drawable.image6_7, R.drawable.image6_8, R.drawable.image6_9, R.drawable.image6_10,
            R.drawable.image6_11, R.drawable.image6_12, R.drawable.image6_13,
            R.drawable.image6_14, R.drawable.image6_15};
    /**
     * Plain order, with index i holding image7_(i+1). Position 6 (image7_7) carries the set's only
     * false flag.
     */
    public static int[] style7Images = new int[]{R.drawable.image7_1, R.drawable.image7_2,
            R.drawable.image7_3, R.drawable.image7_4, R.drawable.image7_5, R.drawable.image7_6,
            R.drawable.image7_7, R.drawable.image7_8, R.drawable.image7_9, R.drawable.image7_10,
            R.drawable.image7_11, R.drawable.image7_12, R.drawable.image7_13,
            R.drawable.image7_14, R.drawable.image7_15};
    /**
     * Positions 0 to 9 carry suffixes 7, 8, 9, 10, 6, 5, 1, 2, 3, 4; only positions 10 to 14
     * follow their suffix. style8NewImages repeats this order and must keep doing so for the pair to
     * line up.
     */
    public static int[] style8Images = new int[]{R.drawable.image8_7, R.drawable.image8_8,
            R.drawable.image8_9, R.drawable.image8_10, R.drawable.image8_6, R.drawable.image8_5, R.drawable.image8_1, R.drawable.image8_2,
            R.drawable.image8_3, R.drawable.image8_4, R.drawable.image8_11, R.drawable.image8_12
            , R.drawable.image8_13, R.drawable.image8_14, R.drawable.image8_15};
    /**
     * Plain order, with index i holding image9_(i+1), matching style9NewImages entry for entry.
     */
    public static int[] style9Images = new int[]{R.drawable.image9_1, R.drawable.image9_2,
            R.drawable.image9_3, R.drawable.image9_4, R.drawable.image9_5, R.drawable.image9_6,
            R.drawable.image9_7, R.drawable.image9_8, R.drawable.image9_9, R.drawable.image9_10,
            R.drawable.image9_11, R.drawable.image9_12, R.drawable.image9_13, R.drawable.image9_14,
            R.drawable.image9_15};
    /**
     * Same swap as style3Images: image10_6 at position 4 and image10_5 at position 5, mirrored in
     * style10NewImages.
     */
    public static int[] style10Images = new int[]{R.drawable.image10_1, R.drawable.image10_2,
            R.drawable.image10_3, R.drawable.image10_4, R.drawable.image10_6, R.drawable.image10_5,
            R.drawable.image10_7, R.drawable.image10_8, R.drawable.image10_9, R.drawable.image10_10,
            R.drawable.image10_11, R.drawable.image10_12
            , R.drawable.image10_13, R.drawable.image10_14, R.drawable.image10_15};
    /**
     * Plain order, with index i holding image11_(i+1), matching style11NewImages.
     */
    public static int[] style11Images = new int[]{R.drawable.image11_1, R.drawable.image11_2,
            R.drawable.image11_3, R.drawable.image11_4, R.drawable.image11_5, R.drawable.image11_6,
            R.drawable.image11_7, R.drawable.image11_8, R.drawable.image11_9, R.drawable.image11_10,
            R.drawable.image11_11, R.drawable.image11_12,
            R.drawable.image11_13, R.drawable.image11_14, R.drawable.image11_15};
    /**
     * Plain order, with index i holding image12_(i+1). Positions 0, 9 and 10 (image12_1,
     * image12_10, image12_11) carry the set's true flags.
     */
    public static int[] style12Images = new int[]{R.drawable.image12_1, R.drawable.image12_2,
            R.drawable.image12_3, R.drawable.image12_4, R.drawable.image12_5, R.drawable.image12_6,
            R.drawable.image12_7, R.drawable.image12_8, R.drawable.image12_9, R.drawable.image12_10,
            R.drawable.image12_11, R.drawable.image12_12, R.drawable.image12_13,
            R.drawable.image12_14, R.drawable.image12_15};
    /**
     * Each styleNNewImages mirrors styleNImages entry for entry, including the reordered sets 3, 8 and
     * 10. Editing one without the other puts the two out of step at that position.
     */
    public static int[] style1NewImages = new int[]{R.drawable.newimage1_1, R.drawable.newimage1_2,
            R.drawable.newimage1_3, R.drawable.newimage1_4, R.drawable.newimage1_5, R.drawable.newimage1_6,
            R.drawable.newimage1_7, R.drawable.newimage1_8, R.drawable.newimage1_9, R.drawable.newimage1_10,
            R.drawable.newimage1_11, R.drawable.newimage1_12, R.drawable.newimage1_13,
            R.drawable.newimage1_14, R.drawable.newimage1_15};
    /**
     * Plain order: newimage2_(i+1) at index i, matching style2Images.
     */
    public static int[] style2NewImages = new int[]{R.drawable.newimage2_1, R.drawable.newimage2_2,
            R.drawable.newimage2_3, R.drawable.newimage2_4, R.drawable.newimage2_5, R.drawable.newimage2_6,
            R.drawable.newimage2_7, R.drawable.newimage2_8, R.drawable.newimage2_9, R.drawable.newimage2_10,
            R.drawable.newimage2_11, R.drawable.newimage2_12, R.drawable.newimage2_13,
            R.drawable.newimage2_14, R.drawable.newimage2_15};
    /**
     * Positions 4 and 5 hold newimage3_6 then newimage3_5, the same swap as style3Images. Undoing
     * it in only one array would pair image3_5 with newimage3_6.
     */
    public static int[] style3NewImages = new int[]{R.drawable.newimage3_1, R.drawable.newimage3_2,
            R.drawable.newimage3_3, R.drawable.newimage3_4, R.drawable.newimage3_6, R.drawable.newimage3_5,
            R.drawable.newimage3_7, R.drawable.newimage3_8, R.drawable.newimage3_9, R.drawable.newimage3_10,
            R.drawable.newimage3_11, R.drawable.newimage3_12,
            R.drawable.newimage3_13, R.drawable.newimage3_14, R.drawable.newimage3_15};
    /**
     * Plain order: newimage4_(i+1) at index i, matching style4Images.
     */
    public static int[] style4NewImages = new int[]{R.drawable.newimage4_1, R.drawable.newimage4_2,
            R.drawable.newimage4_3, R.drawable.newimage4_4, R.drawable.newimage4_5, R.drawable.newimage4_6,
            R.drawable.newimage4_7, R.drawable.newimage4_8, R.drawable.newimage4_9, R.drawable.newimage4_10,
            R.drawable.newimage4_11, R.drawable.newimage4_12,
            R.drawable.newimage4_13, R.drawable.newimage4_14, R.drawable.newimage4_15};
    /**
     * Plain order: newimage5_(i+1) at index i. The next field shares this exact array object.
     */
    public static int[] style5NewImages = new int[]{R.drawable.newimage5_1, R.drawable.newimage5_2,
            R.drawable.newimage5_3, R.drawable.newimage5_4, R.drawable.newimage5_5, R.drawable.newimage5_6,
            R.drawable.newimage5_7, R.drawable.newimage5_8, R.drawable.newimage5_9, R.drawable.newimage5_10,
            R.drawable.newimage5_11, R.drawable.newimage5_12, R.drawable.newimage5_13,
            R.drawable.newimage5_14, R.drawable.newimage5_15};
    /**
     * Holds the same array object as style5NewImages, not a copy, so writing an element through
     * either name is visible through both. Reassigning style5NewImages later does not move this
     * field, which keeps the reference taken at initialization. It must stay below
     * style5NewImages: a forward reference by simple name would not compile.
     */
    public static int[] VIP_IMAGE_IDS = style5NewImages;
    /**
     * Plain order: newimage6_(i+1) at index i, matching style6Images.
     */
    public static int[] style6NewImages = new int[]{R.drawable.newimage6_1, R.drawable.newimage6_2,
            R.drawable.newimage6_3, R.drawable.newimage6_4, R.drawable.newimage6_5, R.drawable.newimage6_6,
            R.drawable.newimage6_7, R.drawable.newimage6_8, R.drawable.newimage6_9, R.drawable.newimage6_10,
            R.drawable.newimage6_11, R.drawable.newimage6_12, R.drawable.newimage6_13,
            R.drawable.newimage6_14, R.drawable.newimage6_15};
    /**
     * Plain order: newimage7_(i+1) at index i, matching style7Images.
     */
    public static int[] style7NewImages = new int[]{R.drawable.newimage7_1, R.drawable.newimage7_2,
            R.drawable.newimage7_3, R.drawable.newimage7_4, R.drawable.newimage7_5, R.drawable.newimage7_6,
            R.drawable.newimage7_7, R.drawable.newimage7_8, R.drawable.newimage7_9, R.drawable.newimage7_10,
            R.drawable.newimage7_11, R.drawable.newimage7_12, R.drawable.newimage7_13,
            R.drawable.newimage7_14, R.drawable.newimage7_15};
    /**
     * Same suffix order as style8Images: position 0 holds newimage8_7, position 4 holds
     * newimage8_6, and position 6 holds newimage8_1.
     */
    public static int[] style8NewImages = new int[]{R.drawable.newimage8_7, R.drawable.newimage8_8,
            R.drawable.newimage8_9, R.drawable.newimage8_10, R.drawable.newimage8_6, R.drawable.newimage8_5, R.drawable.newimage8_1, R.drawable.newimage8_2,
            R.drawable.newimage8_3, R.drawable.newimage8_4, R.drawable.newimage8_11, R.drawable.newimage8_12
            , R.drawable.newimage8_13, R.drawable.newimage8_14, R.drawable.newimage8_15};
    /**
     * Plain order: newimage9_(i+1) at index i, matching style9Images.
     */
    public static int[] style9NewImages = new int[]{R.drawable.newimage9_1, R.drawable.newimage9_2,
            R.drawable.newimage9_3, R.drawable.newimage9_4, R.drawable.newimage9_5, R.drawable.newimage9_6,
            R.drawable.newimage9_7, R.drawable.newimage9_8, R.drawable.newimage9_9, R.drawable.newimage9_10,
            R.drawable.newimage9_11, R.drawable.newimage9_12, R.drawable.newimage9_13, R.drawable.newimage9_14,
            R.drawable.newimage9_15};
    /**
     * Positions 4 and 5 hold newimage10_6 then newimage10_5, mirroring the swap in style10Images.
     */
    public static int[] style10NewImages = new int[]{R.drawable.newimage10_1, R.drawable.newimage10_2,
            R.drawable.newimage10_3, R.drawable.newimage10_4, R.drawable.newimage10_6, R.drawable.newimage10_5,
            R.drawable.newimage10_7, R.drawable.newimage10_8, R.drawable.newimage10_9, R.drawable.newimage10_10,
            R.drawable.newimage10_11, R.drawable.newimage10_12
            , R.drawable.newimage10_13, R.drawable.newimage10_14, R.drawable.newimage10_15};
    /**
     * Plain order: newimage11_(i+1) at index i, matching style11Images.
     */
    public static int[] style11NewImages = new int[]{R.drawable.newimage11_1, R.drawable.newimage11_2,
            R.drawable.newimage11_3, R.drawable.newimage11_4, R.drawable.newimage11_5, R.drawable.newimage11_6,
            R.drawable.newimage11_7, R.drawable.newimage11_8, R.drawable.newimage11_9, R.drawable.newimage11_10,
            R.drawable.newimage11_11, R.drawable.newimage11_12,
            R.drawable.newimage11_13, R.drawable.newimage11_14, R.drawable.newimage11_15};
    /**
     * Plain order: newimage12_(i+1) at index i, matching style12Images.
     */
    public static int[] style12NewImages = new int[]{R.drawable.newimage12_1, R.drawable.newimage12_2,
            R.drawable.newimage12_3, R.drawable.newimage12_4, R.drawable.newimage12_5, R.drawable.newimage12_6,
            R.drawable.newimage12_7, R.drawable.newimage12_8, R.drawable.newimage12_9, R.drawable.newimage12_10,
            R.drawable.newimage12_11, R.drawable.newimage12_12, R.drawable.newimage12_13,
            R.drawable.newimage12_14, R.drawable.newimage12_15};

    /**
     * The rows have different lengths: row 0 holds color_1 to color_16 (16 entries), row 1 holds
     * itembg_1 to itembg_15 (15), and row 2 holds itembg_16 to itembg_32 (17). Bounds must come
     * from colorDrawableSets[row].length. For example, index 15 is valid in rows 0 and 2 but
     * throws ArrayIndexOutOfBoundsException in row 1.
     */
    public static int[][] colorDrawableSets = {
            {
                    R.drawable.color_1, R.drawable.color_2, R.drawable.color_3, R.drawable.color_4, R.drawable.color_5,
                    R.drawable.color_6, R.drawable.color_7, R.drawable.color_8, R.drawable.color_9, R.drawable.color_10,
                    R.drawable.color_11, R.drawable.color_12, R.drawable.color_13, R.drawable.color_14, R.drawable.color_15, R.drawable.color_16
            },
            {
                    R.drawable.itembg_1, R.drawable.itembg_2, R.drawable.itembg_3, R.drawable.itembg_4, R.drawable.itembg_5,
                    R.drawable.itembg_6, R.drawable.itembg_7, R.drawable.itembg_8, R.drawable.itembg_9, R.drawable.itembg_10,
                    R.drawable.itembg_11, R.drawable.itembg_12, R.drawable.itembg_13, R.drawable.itembg_14, R.drawable.itembg_15

            },
            {
                    R.drawable.itembg_16, R.drawable.itembg_17, R.drawable.itembg_18, R.drawable.itembg_19, R.drawable.itembg_20,
                    R.drawable.itembg_21, R.drawable.itembg_22, R.drawable.itembg_23, R.drawable.itembg_24, R.drawable.itembg_25,
                    R.drawable.itembg_26, R.drawable.itembg_27, R.drawable.itembg_28, R.drawable.itembg_29, R.drawable.itembg_30,
                    R.drawable.itembg_31, R.drawable.itembg_32
            }
    };


    /**
     * Twenty-one entries: all sixteen color drawables plus yuan17 to yuan21, interleaved in
     * positions 0 to 9. The same color ids sit at different positions than in
     * colorDrawableSets[0]. For example, index 3 is color_2 here but color_4 there, so an index
     * from one table cannot be reused in the other.
     */
    public static int[] FONT_COLORS = new int[]{
            R.drawable.color_1, R.drawable.yuan20, R.drawable.yuan19, R.drawable.color_2, R.drawable.yuan17,
            R.drawable.color_3, R.drawable.yuan21, R.drawable.color_4, R.drawable.yuan18, R.drawable.color_5,
            R.drawable.color_6, R.drawable.color_7, R.drawable.color_8, R.drawable.color_9, R.drawable.color_10,
            R.drawable.color_11, R.drawable.color_12, R.drawable.color_13, R.drawable.color_14, R.drawable.color_15, R.drawable.color_16

    };

    /**
     * Ten names, resolved once at class load like logoTypeNames, and paired by index with
     * materialIconIds.
     */
    public static String[] MATERIAL_TITLES = new String[]{getString(R.string.jiben), getString(R.string.tuxing), getString(R.string.tubiao), getString(R.string.zhuangshi),
            getString(R.string.dongwu), getString(R.string.wenhua), getString(R.string.shenghuo), getString(R.string.shouhu), getString(R.string.shiwu), getString(R.string.ziran)};

    /**
     * Ten drawables in the same order as MATERIAL_TITLES; both arrays must grow or shrink together.
     */
    public static int[] materialIconIds = new int[]{R.drawable.img_jiben, R.drawable.img_tuxing, R.drawable.img_tubiao, R.drawable.img_zhuangshi,
            R.drawable.img_dongwu, R.drawable.img_wenhua, R.drawable.img_shenghuo, R.drawable.img_shouhui, R.drawable.img_shiwu, R.drawable.img_ziran};
    
    /**
     * Only three entries, unlike the ten-entry shop arrays around it, so an index above 2 that is
     * valid for SHOP_IMAGE_URLS or SHOP_PRODUCT_URLS is out of bounds here. Literals joined with "+" fold into
     * one string at compile time, so each link is a single element and the split adds nothing to
     * its value.
     */
    public static String[] BANNER_URLS =
            {"https://s.click.taobao.com/t?e=m%3D2%26s%3DNIdVD6GPEEUcQipKwQzePDAVflQIoZepLKpWJ%2Bin0XJRAdhuF14FMbitBfydPRjq" +
                    "5x%2BIUlGKNpVEXrReauhikg6xzUOqhrzC9V7cDiG2njrT21JnRaEDzARnCAoVGJbZgMzSzMxr5NOiZ%2BQMlGz6FQ%3D%3D"
                    ,
                    "https://s.click.taobao.com/t?e=m%3D2%26s%3D5BsLLZxOq%2B0cQipKwQzePDAVflQIoZepLKpWJ%2Bin0" +
                            "XJRAdhuF14FMfap%2Bsp%2BiJI81aH1Hk3GeOhEXrReauhikg6xzUOqhrzC9V7cDiG2njrT21JnRaEDzBwhzHkB6LF3l0aaGrQk4pLGJe8N%2FwNpGw%3D%3D",
                    "https://s.click.taobao.com/t?e=m%3D2%26s%3DEg2Euus%2FMUMcQipKwQzePDAVflQIoZepK7Vc7tFgwiFR" +
                            "AdhuF14FMVuLRvF9zmCb1aH1Hk3GeOhEXrReauhikg6xzUOqhrzC9V7cDiG2njrT21JnRaEDzMotbRRhEbyY7N3uDmf" +
                            "4VYTGDmntuH4VtA%3D%3D"
            };


    /**
     * SHOP_IMAGE_URLS, SHOP_PRODUCT_URLS, SHOP_DETAILS, SHOP_MONTH_SALES and SHOP_PRICES hold ten entries each, so one
     * index is valid in all five. The fifth URL is split with "+" inside its path and still forms
     * one element.
     */
    public static String[] SHOP_IMAGE_URLS =
            {"http://img.alicdn.com/bao/uploaded/i4/3438673075/TB2a0LwyNSYBuNjSspjXXX73VXa_!!3438673075.jpg",
                    "http://img.alicdn.com/bao/uploaded/i4/198386438/O1CN011xQeLIrEzDDkeLv_!!198386438.jpg",
                    "http://img.alicdn.com/bao/uploaded/i1/2453703670/TB1Raa9nwLD8KJjSszeXXaGRpXa_!!0-item_pic.jpg",
                    "http://img.alicdn.com/bao/uploaded/i1/454847859/TB2SRr8FXmWBuNjSspdXXbugXXa_!!454847859.jpg",
                    "https://img.alicdn.com/imgextra/i3/2135192745/TB2Q2wadnAlyKJjSZPiXXXL2VXa_!!2135192745" +
                            ".jpg_430x430q90.jpg",
                    "http://img.alicdn.com/bao/uploaded/i4/2589581130/TB2jVd3n2ImBKNjSZFlXXc43FXa_!!2589581130.jpg",
                    "http://img.alicdn.com/bao/uploaded/i1/824294544/TB2FILnbwwjyKJjSspeXXXXZXXa_!!824294544.jpg",
                    "http://img.alicdn.com/bao/uploaded/i2/407673482/TB26w.ovNtmpuFjSZFqXXbHFpXa_!!407673482.jpg",
                    "http://img.alicdn.com/bao/uploaded/i4/4145456846/O1CN0120RVvxwC2IaIrTX_!!4145456846.jpg",
                    "http://img.alicdn.com/bao/uploaded/i2/1802339379/TB1Y4pAbyP85uJjSZFIXXXISXXa_!!0-item_pic.jpg"
            };

    /**
     * Each element is one unbroken, already percent-encoded literal. Encoding it again would turn
     * every "%" into "%25" and change the link. Index i belongs with SHOP_IMAGE_URLS[i],
     * SHOP_DETAILS[i], SHOP_MONTH_SALES[i] and SHOP_PRICES[i].
     */
    public static String[] SHOP_PRODUCT_URLS = new String[]{
            "https://s.click.taobao.com/t?e=m%3D2%26s%3DtVvxZOiSfO4cQipKwQzePOeEDrYVVa64LKpWJ%2Bin0XLjf2vlNIV67t78bFyFX%2FYEQev46Oo1utQlSwF0P1xIKrwplHXQtyn6tbIOVHFGQUleqzzAJ6dVuvRy64H3fYhUH7mx0X04vxRUxG3WiOFRW6YXMREtLWsRDDIwIlZBGPhxKmPmpIKZsA%3D%3D",
            "https://s.click.taobao.com/t?e=m%3D2%26s%3D4vhFvJPvM8UcQipKwQzePOeEDrYVVa64LKpWJ%2Bin0XLjf2vlNIV67uAEYRj9lGjBZW7hPg9HazglSwF0P1xIKrwplHXQtyn6tbIOVHFGQUleqzzAJ6dVuvRy64H3fYhU8gd0t8Mntnyi5XVENb4b%2B6V6Uk5g3wA62Npw%2FOa2PvAhhQs2DjqgEA%3D%3D",
            "https://s.click.taobao.com/t?e=m%3D2%26s%3D6MuShFCfTtocQipKwQzePOeEDrYVVa64K7Vc7tFgwiHjf2vlNIV67t78bFyFX%2FYEQev46Oo1utQlSwF0P1xIKrwplHXQtyn6tbIOVHFGQUleqzzAJ6dVuvRy64H3fYhUlJJPBq3Rq%2Bx%2Bg1iofn3ukGAMSHeNfGJrjsJ6ceciNWRxKmPmpIKZsA%3D%3D",
            "https://s.click.taobao.com/t?e=m%3D2%26s%3D9xJ19E1SBQAcQipKwQzePOeEDrYVVa64LKpWJ%2Bin0XLjf2vlNIV67uAEYRj9lGjBZW7hPg9HazglSwF0P1xIKrwplHXQtyn6tbIOVHFGQUleqzzAJ6dVuvRy64H3fYhUwEANwtq2UQCuK7tHXp2YBbDzvy3jKU3qi2xWqQc6eoIhhQs2DjqgEA%3D%3D",
            "https://s.click.taobao.com/t?e=m%3D2%26s%3DCKIOsqboda0cQipKwQzePOeEDrYVVa64K7Vc7tFgwiHjf2vlNIV67t78bFyFX%2FYEQev46Oo1utQlSwF0P1xIKrwplHXQtyn6tbIOVHFGQUleqzzAJ6dVuvRy64H3fYhUqX7G7Cw8S71FUQC7TqWrj9aQiMLB3QCxAo7iqvEbfsdxKmPmpIKZsA%3D%3D",
            "https://s.click.taobao.com/t?e=m%3D2%26s%3D4MBahHlVc3EcQipKwQzePOeEDrYVVa64LKpWJ%2Bin0XLjf2vlNIV67t78bFyFX%2FYEQev46Oo1utQlSwF0P1xIKrwplHXQtyn6tbIOVHFGQUleqzzAJ6dVuvRy64H3fYhUgpQ6P%2F2FUnltBhOw%2F3ZITrkNSL7F77g5IbuoosBDDs8%3D",
            "https://s.click.taobao.com/t?e=m%3D2%26s%3DMWsOUt7BAtUcQipKwQzePOeEDrYVVa64LKpWJ%2Bin0XLjf2vlNIV67t78bFyFX%2FYEQev46Oo1utQlSwF0P1xIKrwplHXQtyn6tbIOVHFGQUleqzzAJ6dVuvRy64H3fYhUkRms%2F0I%2FskPjTng2wcHKuBCvetoCr4qPxgxdTc00KD8%3D",
            "https://s.click.taobao.com/t?e=m%3D2%26s%3DFAelSUqH%2F4wcQipKwQzePOeEDrYVVa64LKpWJ%2Bin0XLjf2vlNIV67t78bFyFX%2FYEQev46Oo1utQlSwF0P1xIKrwplHXQtyn6tbIOVHFGQUleqzzAJ6dVuvRy64H3fYhUPHYQqg%2BZp7LEJavRutFh7%2Fse6KafiAH37wItw8%2BQ0mrGDmntuH4VtA%3D%3D",
            "https://s.click.taobao.com/t?e=m%3D2%26s%3DBD2REAsT3XwcQipKwQzePOeEDrYVVa64LKpWJ%2Bin0XLjf2vlNIV67uAEYRj9lGjBZW7hPg9HazglSwF0P1xIKrwplHXQtyn6tbIOVHFGQUleqzzAJ6dVuvRy64H3fYhUXISqDpFUCYS6NcYs7Bk%2BMHW2qA3MgoMRrI%2Fu4%2FoqLmJxKmPmpIKZsA%3D%3D",
            "https://s.click.taobao.com/t?e=m%3D2%26s%3DX8MELxhp%2FhIcQipKwQzePOeEDrYVVa64K7Vc7tFgwiHjf2vlNIV67uAEYRj9lGjBZW7hPg9HazglSwF0P1xIKrwplHXQtyn6tbIOVHFGQUleqzzAJ6dVuvRy64H3fYhUVTw2QL%2F%2FfrthqwKi9dyrFsfGBy3f0Y9aWijl4Vj7nd0%3D"
    };

    /**
     * Ten entries, matching SHOP_IMAGE_URLS in count. The spacing inside each string belongs to the
     * text itself.
     */
    public static String[] SHOP_DETAILS =
            {"图案设计 logo 卡通海报 展板 店铺标志 个人企业公司 名片设计 logo设计",
                    "大中小学生 幼儿园 校园班级 班徽标志 LOGO设计 定制原创图形 满意为止",
                    "logo设计 原创商标设计 品牌公司企业 VI 字体 卡通图标志 制作满意为止",
                    "logo设计 原创 注册商标 公司 卡通 企业品牌 vi字体 门头制作 满意为止",
                    "logo设计 原创商标设计 公司企业品牌图标 字体 卡通制作 VI 满意为止",
                    "LOGO设计 原创品牌标志 注册商标 字体设计 平面设计 创意标志标识",
                    "资深设计 公司logo设计 商标标志设计 字体设计 VI设计 满意为止",
                    "原创logo设计 企业公司品牌商标 标志 卡通图标 招牌字体制作 平面定制",
                    "满意为止  logo设计原创 企业公司店铺lougou 卡通图标志 vi 字体商标",
                    "logo设计 原创 公司商标设计 卡通标志 字体 企业品牌 VI设计 满意为止"
            };


    /**
     * These are display labels, not numbers. Integer.parseInt("10+") throws NumberFormatException,
     * so the trailing "+" has to be stripped before sorting or summing. For example, "10000+" at
     * index 2 becomes 10000.
     */
    public static String[] SHOP_MONTH_SALES = {"10+", "200+", "10000+", "600+", "9000+", "600+", "300+",
            "800+", "1000+", "3000+"};


    /**
     * imageUrls, productUrls, prices, details and monthSales hold ten entries each, as do
     * discountIconIds and discountProductUrls, so one index is valid in all of them. Several URLs here are
     * split with "+" and each still forms a single element.
     */
    public static String[] imageUrls = new String[]{"http://img.alicdn" +
            ".com/bao/uploaded/i3/1802339379/TB2AUkiDL1TBuNjy0FjXXajyXXa_!!1802339379-0-item_pic.jpg",
            "http://img.alicdn.com/bao/uploaded/i3/TB1QLURIpXXXXcUXXXXXXXXXXXX_!!0-item_pic.jpg",
            "http://img.alicdn.com/bao/uploaded/i2/82694097/TB2CIrjc79WBuNjSspeXXaz5VXa_!!82694097.jpg",
            "http://img.alicdn.com/bao/uploaded/i1/595111193/TB2Qxmdfa8lpuFjy0FpXXaGrpXa_!!595111193.jpg",
            "http://img.alicdn.com/bao/uploaded/i2/TB1mugvIFXXXXbfXVXXXXXXXXXX_!!0-item_pic.jpg",
            "http://img.alicdn.com/bao/uploaded/i4/2453703670/TB2sM3ax9tYBeNjSspkXXbU8VXa_!!2453703670-0-item_pic" +
                    ".jpg",
            "http://img.alicdn.com/bao/uploaded/i3/824294544/TB2FSLQdbglyKJjSZFuXXaE6FXa_!!824294544.jpg",
            "http://img.alicdn.com/bao/uploaded/i1/425323273/O1CN011a34nEe0dlSJ8zv_!!425323273.jpg",
            "http://img.alicdn.com/bao/uploaded/i1/2453703670/TB2sU8av7KWBuNjy1zjXXcOypXa_!!2453703670-0-item_pic" +
                    ".jpg",
            "http://img.alicdn.com/bao/uploaded/i3/404159708/TB2hNF8JWmWBuNjy1XaXXXCbXXa_!!404159708.jpg"};

    /**
     * Ten elements, each already percent-encoded, in the same order as imageUrls, prices, details
     * and monthSales. This family and the SHOP_ family are separate arrays with the same shape, so
     * keeping one in step does not keep the other.
     */
    public static String[] productUrls = new String[]{"https://s.click.taobao.com/t?e=m%3D2%26s%3DT%2FPCjKNVPnUcQipKwQzePO" +
            "eEDrYVVa64K7Vc7tFgwiHjf2vlNIV67j53zputpoU0Jdux29CqXYklSwF0P1xIKrwplHXQtyn6tbIOVHFGQUkPdfqf6Bl7APen02N6fRCnVTw2QL%2F%2FfrsuZc%2FuZwoeMMP8N1vd3%2BHHJqykfwvc054%3D",
            "https://s.click.taobao.com/t?e=m%3D2%26s%3Dy0OO7qT4DRAcQipKwQzePOeEDrYVVa64LKpWJ%2Bin0XLjf2vlNIV67j53" +
                    "zputpoU0Jdux29CqXYklSwF0P1xIKrwplHXQtyn6tbIOVHFGQUkPdfqf6Bl7APen02N6fRCnFsJZinuP%2BB5xmR9fGgWjW8Wtwkxz9eizxgxdTc00KD8%3D",
            "https://s.click.taobao.com/t?e=m%3D2%26s%3DiJMS45rxEUMcQipKwQzePOeEDrYVVa64LKpWJ%2Bin0XLjf2vlNIV67j53zpu" +
                    "tpoU0Jdux29CqXYklSwF0P1xIKrwplHXQtyn6tbIOVHFGQUkPdfqf6Bl7APen02N6fRCnlMWgkbI46jWHX5%2FXfxG1uNUBsDPAqkoPL75XtDmBHUDGJe8N" +
                    "%2FwNpGw%3D%3D",
            "https://s.click.taobao.com/t?e=m%3D2%26s%3DOLrW8qKvarAcQipKwQzePOeEDrYVVa64LKpWJ%2Bin0XLjf2vlNIV67j53zput" +
                    "poU0Jdux29CqXYklSwF0P1xIKrwplHXQtyn6tbIOVHFGQUkPdfqf6Bl7APen02N6fRCn5WpRhNQcEhSzgmTHRr%2B%2B%2F%2Fei9oEZvgg3A4R4JF8DfA%2FGDmntuH4VtA%3D%3D",
            "https://s.click.taobao.com/t?e=m%3D2%26s%3Ds63S%2F1DhuKscQipKwQzePOeEDrYVVa64LKpWJ%2Bin0XLjf2vlNIV67j53zput" +
                    "poU0Jdux29CqXYklSwF0P1xIKrwplHXQtyn6tbIOVHFGQUkPdfqf6Bl7APen02N6fRCngpQ6P%2F2FUnl53AywPz40rf1VvbEdnN%2F0rsoryzNsdWY%3D",
            "https://s.click.taobao.com/t?e=m%3D2%26s%3DjFBxh03O8YscQipKwQzePOeEDrYVVa64K7Vc7tFgwiHjf2vlNIV67k%2Bq8K8" +
                    "aePOUCtmXdOL%2FlDklSwF0P1xIKrwplHXQtyn6tbIOVHFGQUkPdfqf6Bl7APen02N6fRCnlJJPBq3Rq%2BzyYTxJYSF9sbIjAwndb8rJzxP%2BzJm0cvI%3D",
            "https://s.click.taobao.com/t?e=m%3D2%26s%3Dgmc6Jiiw8docQipKwQzePOeEDrYVVa64LKpWJ%2Bin0XLjf2vlNIV67k%2Bq8K8" +
                    "aePOUCtmXdOL%2FlDklSwF0P1xIKrwplHXQtyn6tbIOVHFGQUkPdfqf6Bl7APen02N6fRCnkRms%2F0I%2FskNd6HD55vRy%2BkFjsJQ3ipDGxgxdTc00KD8%3D",
            "https://s.click.taobao.com/t?e=m%3D2%26s%3D4JW%2Fpm6G%2FYQcQipKwQzePOeEDrYVVa64LKpWJ%2Bin0XLjf2vlNIV67k" +
                    "%2Bq8K8aePOUCtmXdOL%2FlDklSwF0P1xIKrwplHXQtyn6tbIOVHFGQUkPdfqf6Bl7APen02N6fRCn1eQq5u789yOsci%2FBQL%2FrchX%2Fvs8J7Iw1MzXmCitDxQQ%3D",
            "https://s.click.taobao.com/t?e=m%3D2%26s%3DFX01L1CCjtMcQipKwQzePOeEDrYVVa64K7Vc7tFgwiHjf2vlNIV67k%2Bq8K8aeP" +
                    "OUCtmXdOL%2FlDklSwF0P1xIKrwplHXQtyn6tbIOVHFGQUkPdfqf6Bl7APen02N6fRCnlJJPBq3Rq%2BzyYTxJYSF9sYGIu3JlCHfa2DeOlAeESgc%3D"
            ,
            "https://s.click.taobao.com/t?e=m%3D2%26s%3DK84jYM0kiyMcQipKwQzePOeEDrYVVa64LKpWJ%2Bin0XLjf2vlNIV67j53zpu" +
                    "tpoU0Jdux29CqXYklSwF0P1xIKrwplHXQtyn6tbIOVHFGQUkPdfqf6Bl7APen02N6fRCn5FV%2B%2B%2BBhpxNS%2Fsjn98DttqLArdxj%2FT75PFUcUyDCpJ8hhQs2DjqgEA%3D%3D"
    };

    /**
     * Whole-number floats, exact in float. String.valueOf(20.0f) yields "20.0", so any display
     * without the decimal needs explicit formatting. Index 0 (1.0f) is the smallest and index 3
     * (98.0f) the largest.
     */
    public static float[] prices = {
            1.0f, 20.0f, 50.0f, 98.0f, 20.0f, 20.0f, 50.0f, 30.0f, 50.0f, 50.0f
    };


    /**
     * Ten details. The eighth is two literals joined by "+", so it counts as one element.
     * Turning that "+" into a comma would make eleven entries and shift the last two by one.
     */
    public static String[] details = new String[]{"logo设计 原创设计 商标 公司企业品牌 卡通图标志 VI字体制作 满意为止", "商标logo设计.企业形象设计.卡通形象设计.VI设计.logo模仿制作",
            "logo设计 原创商标标志 公司品牌企业图标 VI字体 卡通制作 满意为止", "logo设计 原创商标企业标志品牌LOGO 卡通吉祥物 字体设计 满意为止",
            "LOGO设计 企业公司商标设计 平面设计 标志图标 VI设计 品牌字体 原创", "ps平面 宣传单册 包装袋广告 logo 彩页 画册排版 易拉宝 海报 名片设计",
            "设计logo 平面设计 包装设计 商标 画册设计 广告设计 折页 名片 VI海报", "原创logo 标志设计 店标 头像水印 婚礼 花店 " +
            "美甲睫 水彩手绘花卉图标", "商标注册 查询 申请公司 个人企业 个体户 加急办理代理/商标logo设计", "高端品牌logo标志 设计公司 微商头像 原创图 vi 字体制作 店铺 满意为止"};


    /**
     * Ten display counts in the same "N+" form as SHOP_MONTH_SALES, index-aligned with imageUrls.
     */
    public static String[] monthSales = new String[]{"6000+", "100+", "2000+", "80+", "1000+", "6000+", "500+", "100+", "4000+", "20+"};

    /**
     * Ten coupon images paired by index with discountProductUrls.
     */
    public static int[] discountIconIds = {R.drawable.coupon_img1, R.drawable.coupon_img2, R.drawable.coupon_img3, R.drawable.coupon_img4, R.drawable.coupon_img5
            , R.drawable.coupon_img6, R.drawable.coupon_img7, R.drawable.coupon_img8, R.drawable.coupon_img9, R.drawable.coupon_img10};


    /**
     * Ten elements, index-aligned with discountIconIds; each split with "+" folds into one string
     * at compile time. Every element ends with the same "&af=1&pid=" query tail, so changing that
     * parameter means editing all ten literals.
     */
    public static String[] discountProductUrls = {"https://uland.taobao.com/coupon/edetail?e=ihwyWJt9UjEN%2BoQUE6FNzKYa6b4GA" +
            "%2BQMIRkiaLypOlgiAKt6tswEiaxJGpDh1oCcHv69%2F64THFC98XFVDrgxPiI7FgRGY8fZ2IaVVct%2FH6faUdFGdLbQtQ%3D%3D&af=1" +
            "&pid=YOUR_AFFILIATE_PID",
            "https://uland.taobao.com/coupon/edetail?e=jmh96BbsGcIN%2BoQUE6FNzKYa6b4GA%2BQMIRkiaLypOlgiAKt6tswEia" +
                    "xJGpDh1oCc5nwMTMh13cHZkyd237fXBqlqwtB%2FgkbF2IaVVct%2FH6e%2FbDB7vEbF3Q%3D%3D&af=1&pid=YOUR_AFFILIATE_PID",
            "https://uland.taobao.com/coupon/edetail?e=1qrdoLWWmNYN%2BoQUE6FNzKYa6b4GA%2BQMIRkiaLypOlgiAKt6tswEiaxJGpDh1oCcB2di0CtOxamv9q55bfn5QW8G7hXko3td2IaVVct%2FH6faUdFGdLbQtQ%3D%3D&af=1&pid=YOUR_AFFILIATE_PID",
            "https://uland.taobao.com/coupon/edetail?e=%2FG9cvfhQ45YN%2BoQUE6FNzKYa6b4GA%2BQMIRkiaLypOlgiAKt6t" +
                    "swEiaxJGpDh1oCc617002I4EVYqW%2BcmmwCfDVHMtiLhfCeL2IaVVct%2FH6faUdFGdLbQtQ%3D%3D&af=1&pid=YOUR_AFFILIATE_PID",
            "https://uland.taobao.com/coupon/edetail?e=LVTNPDQ1xLQN%2BoQUE6FNzKYa6b4GA%2BQMIRkiaLypOlgiAKt6tswEiaxJGpDh1oCc8apeiFbtM0vus6z%2Bgiyo5ykL%2FSfULPUiWOGP4KauORqA9F9OCeGtkw%3D%3D&af=1&pid=YOUR_AFFILIATE_PID",
            "https://uland.taobao.com/coupon/edetail?e=UMoEROiC5uEN%2BoQUE6FNzKYa6b4GA%2BQMIRkiaLypOlgiAKt6tswEiaxJGpDh1oCcB2di0CtOxamMaQZnicJq1lBX7FaP4%2B%2BC2IaVVct%2FH6e%2FbDB7vEbF3Q%3D%3D&af=1&pid=YOUR_AFFILIATE_PID",
            "https://uland.taobao.com/coupon/edetail?e=NoZwybYQ6tIN%2BoQUE6FNzKYa6b4GA%2BQMIRkiaLypOlgiAKt6" +
                    "tswEiaxJGpDh1oCcD86HZgm2HWCqvKgOy%2BBkn1sopTvz%2BbxQWOGP4KauORqA9F9OCeGtkw%3D%3D&af=1&pid=YOUR_AFFILIATE_PID",
            "https://uland.taobao.com/coupon/edetail?e=sVwGW6DlE8YN%2BoQUE6FNzKYa6b4GA%2BQMIRkiaLypOlgiAKt6tswEia" +
                    "xJGpDh1oCcrmYVLZBFCCaohI0jgnA1ElsopTvz%2BbxQWOGP4KauORqA9F9OCeGtkw%3D%3D&af=1&pid=YOUR_AFFILIATE_PID",
            "https://uland.taobao.com/coupon/edetail?e=sjo9K7c9qgEN%2BoQUE6FNzKYa6b4GA%2BQMIRkiaLypOlgiAKt6tsw" +
                    "EiaxJGpDh1oCcB2di0CtOxal9Z03gmc8XFzrNb%2F%2Bk%2Fm8B2IaVVct%2FH6e%2FbDB7vEbF3Q%3D%3D&af=1&pid=YOUR_AFFILIATE_PID",
            "https://uland.taobao.com/coupon/edetail?e=qCxAYcTH8KUN%2BoQUE6FNzKYa6b4GA%2BQMIRkiaLypOlgiAKt6tswEi" +
                    "axJGpDh1oCcg8pBHJnzzOgTRn7C%2BkDAbsZZMHuNj42E2IaVVct%2FH6faUdFGdLbQtQ%3D%3D&af=1&pid=YOUR_AFFILIATE_PID"
    };

    /**
     * Eight icons, the same count as BG_CATEGORY_HEADS, so one index is valid in both. Positions 2 to 7
     * share their name stems with BG_GROUP_2, BG_GROUP_3, BG_GROUP_4, BG_GROUP_5, BG_GROUP_6 and
     * BG_GROUP_7, each 15 entries long.
     */
    public static int[] BG_CATEGORY_IMAGES =
            new int[]{R.drawable.color_add_pic
                    , R.drawable.color_pure
                    , R.drawable.color_wenli
                    , R.drawable.color_jianbian
                    , R.drawable.color_shuicai
                    , R.drawable.color_muwen
                    , R.drawable.color_dream
                    , R.drawable.color_tuijian
            };

    /**
     * String resource ids, not text. Resolving them at the point of use follows the current
     * configuration, unlike logoTypeNames, which is frozen at class load.
     */
    public static int[] BG_CATEGORY_HEADS = new int[]{
            R.string.bgtext1, R.string.bgtext2, R.string.bgtext3, R.string.bgtext4
            , R.string.bgtext5, R.string.bgtext6, R.string.bgtext7, R.string.bgtext8
    };

    /**
     * 127 color resource ids, bg1 to bg127 in order, so index i holds bg(i+1). These are ids, not
     * ARGB values: each must be resolved through the resources before use as a colour, because the
     * raw id used as a colour int would draw an unrelated colour. Valid indexes run from 0 to 126.
     */
    public static int[] BG_COLORS = new int[]{
            R.color.bg1, R.color.bg2, R.color.bg3, R.color.bg4, R.color.bg5, R.color.bg6, R.color.bg7, R.color.bg8, R.color.bg9, R.color.bg10,
            R.color.bg11, R.color.bg12, R.color.bg13, R.color.bg14, R.color.bg15, R.color.bg16, R.color.bg17, R.color.bg18, R.color.bg19, R.color.bg20,
            R.color.bg21, R.color.bg22, R.color.bg23, R.color.bg24, R.color.bg25, R.color.bg26, R.color.bg27, R.color.bg28, R.color.bg29, R.color.bg30,
            R.color.bg31, R.color.bg32, R.color.bg33, R.color.bg34, R.color.bg35, R.color.bg36, R.color.bg37, R.color.bg38, R.color.bg39, R.color.bg40,
            R.color.bg41, R.color.bg42, R.color.bg43, R.color.bg44, R.color.bg45, R.color.bg46, R.color.bg47, R.color.bg48, R.color.bg49, R.color.bg50,
            R.color.bg51, R.color.bg52, R.color.bg53, R.color.bg54, R.color.bg55, R.color.bg56, R.color.bg57, R.color.bg58, R.color.bg59, R.color.bg60,
            R.color.bg61, R.color.bg62, R.color.bg63, R.color.bg64, R.color.bg65, R.color.bg66, R.color.bg67, R.color.bg68, R.color.bg69, R.color.bg70,
            R.color.bg71, R.color.bg72, R.color.bg73, R.color.bg74, R.color.bg75, R.color.bg76, R.color.bg77, R.color.bg78, R.color.bg79, R.color.bg80,
            R.color.bg81, R.color.bg82, R.color.bg83, R.color.bg84, R.color.bg85, R.color.bg86, R.color.bg87, R.color.bg88, R.color.bg89, R.color.bg90,
            R.color.bg91, R.color.bg92, R.color.bg93, R.color.bg94, R.color.bg95, R.color.bg96, R.color.bg97, R.color.bg98, R.color.bg99, R.color.bg100,
            R.color.bg101, R.color.bg102, R.color.bg103, R.color.bg104, R.color.bg105, R.color.bg106, R.color.bg107, R.color.bg108, R.color.bg109,
            R.color.bg110, R.color.bg111, R.color.bg112, R.color.bg113, R.color.bg114, R.color.bg115, R.color.bg116, R.color.bg117, R.color.bg118,
            R.color.bg119, R.color.bg120, R.color.bg121, R.color.bg122, R.color.bg123, R.color.bg124, R.color.bg125, R.color.bg126, R.color.bg127
    };

    /**
     * wenli_1 to wenli_15 in order, the same 15-entry length as BG_GROUP_3, BG_GROUP_4, BG_GROUP_5,
     * BG_GROUP_6 and BG_GROUP_7.
     */
    public static int[] BG_GROUP_2 = new int[]{
            R.drawable.wenli_1, R.drawable.wenli_2, R.drawable.wenli_3, R.drawable.wenli_4, R.drawable.wenli_5, R.drawable.wenli_6, R.drawable.wenli_7
            , R.drawable.wenli_8, R.drawable.wenli_9, R.drawable.wenli_10, R.drawable.wenli_11, R.drawable.wenli_12, R.drawable.wenli_13,
            R.drawable.wenli_14, R.drawable.wenli_15};

    /**
     * jianbian_1 to jianbian_15 in order. Its stem matches BG_CATEGORY_IMAGES position 3
     * (color_jianbian).
     */
    public static int[] BG_GROUP_3 = new int[]{
            R.drawable.jianbian_1, R.drawable.jianbian_2, R.drawable.jianbian_3, R.drawable.jianbian_4, R.drawable.jianbian_5,
            R.drawable.jianbian_6, R.drawable.jianbian_7, R.drawable.jianbian_8, R.drawable.jianbian_9, R.drawable.jianbian_10,
            R.drawable.jianbian_11, R.drawable.jianbian_12, R.drawable.jianbian_13, R.drawable.jianbian_14, R.drawable.jianbian_15};

    /**
     * shuicai_1 to shuicai_15 in order. Its stem matches BG_CATEGORY_IMAGES position 4
     * (color_shuicai).
     */
    public static int[] BG_GROUP_4 = new int[]{
            R.drawable.shuicai_1, R.drawable.shuicai_2, R.drawable.shuicai_3, R.drawable.shuicai_4, R.drawable.shuicai_5,
            R.drawable.shuicai_6, R.drawable.shuicai_7, R.drawable.shuicai_8, R.drawable.shuicai_9, R.drawable.shuicai_10,
            R.drawable.shuicai_11, R.drawable.shuicai_12, R.drawable.shuicai_13, R.drawable.shuicai_14, R.drawable.shuicai_15};
    /**
     * muwen_1 to muwen_15 in order. Its stem matches BG_CATEGORY_IMAGES position 5 (color_muwen).
     */
    public static int[] BG_GROUP_5 = new int[]{
            R.drawable.muwen_1, R.drawable.muwen_2, R.drawable.muwen_3, R.drawable.muwen_4, R.drawable.muwen_5,
            R.drawable.muwen_6, R.drawable.muwen_7, R.drawable.muwen_8, R.drawable.muwen_9,
            R.drawable.muwen_10, R.drawable.muwen_11, R.drawable.muwen_12, R.drawable.muwen_13, R.drawable.muwen_14, R.drawable.muwen_15};

    /**
     * dream_1 to dream_15 in order. Its stem matches BG_CATEGORY_IMAGES position 6 (color_dream).
     */
    public static int[] BG_GROUP_6 = new int[]{
            R.drawable.dream_1, R.drawable.dream_2, R.drawable.dream_3, R.drawable.dream_4, R.drawable.dream_5, R.drawable.dream_6,
            R.drawable.dream_7, R.drawable.dream_8, R.drawable.dream_9, R.drawable.dream_10, R.drawable.dream_11, R.drawable.dream_12,
            R.drawable.dream_13, R.drawable.dream_14, R.drawable.dream_15};
    /**
     * tuijian_1 to tuijian_15 in order. Its stem matches BG_CATEGORY_IMAGES position 7
     * (color_tuijian).
     */
    public static int[] BG_GROUP_7 = new int[]{
            R.drawable.tuijian_1, R.drawable.tuijian_2, R.drawable.tuijian_3, R.drawable.tuijian_4, R.drawable.tuijian_5
            , R.drawable.tuijian_6, R.drawable.tuijian_7, R.drawable.tuijian_8, R.drawable.tuijian_9, R.drawable.tuijian_10,
            R.drawable.tuijian_11, R.drawable.tuijian_12, R.drawable.tuijian_13, R.drawable.tuijian_14, R.drawable.tuijian_15
    };


    /**
     * Called only by the logoTypeNames and MATERIAL_TITLES initializers, 23 times in all, all
     * during class initialization. Nothing is cached and nothing reruns later, so those two arrays
     * keep the texts of the configuration in force at that moment.
     */
    private static String getString(int id) {
        // Resolves against the application context's Resources at call time. An id with no
        // matching string makes Resources.getString throw Resources.NotFoundException. Because
        // this runs inside class initialization, that exception aborts initialization of the whole
        // class.
        return AppApplication.getAppContext().getResources().getString(id);
    }


    /**
     * Declared after getString, but static initializers run in source order as part of class
     * initialization, so SHOP_PRICES is filled before outside code can read it. Ten values,
     * index-aligned with SHOP_IMAGE_URLS, SHOP_PRODUCT_URLS, SHOP_DETAILS and SHOP_MONTH_SALES.
     */
    public static float[] SHOP_PRICES = {
            188.0f, 10.0f, 100.0f, 80.0f, 25.0f, 188.0f, 100.0f, 188.0f, 30.0f, 90.0f
    };

}
