/*
 * Supplies the design screen with the data for one of twelve preset logo styles. newInstance
 * stores the style number in the fragment arguments, onCreate reads it back, and getLogoInfo turns
 * it into a LogoInfoBean built from the matching arrays in Constants. getLogoInfo also writes the
 * clamped number back into the field that getVipLevel returns, so calling getVipLevel after
 * getLogoInfo gives the clamped value.
 */
package com.cyrifen.logodesign.Fragment;

import android.os.Bundle;

import com.cyrifen.logodesign.DataModel.LogoInfoBean;
import com.cyrifen.logodesign.utils.Constants;

/**
 * The base class decides when getLogoInfo and getVipLevel are called; this class only maps a style
 * number to its preset data.
 */
public class LogoStyleFragment extends BaseDesignFragment
{
    /**
     * Holds the style number. It is set by newInstance, then set again from the arguments in
     * onCreate, and getLogoInfo may overwrite it with 1.
     */
    private int styleIndex;

    /**
     * The index is stored as given, with no check here, and kept in the arguments so that a
     * recreated fragment gets it back. Valid styles are 1 to 12, and getLogoInfo replaces any other
     * value with 1.
     */
    public static LogoStyleFragment newInstance(int index)
    {
        // The field is set directly so that the value is there even before onCreate runs. The
        // bundle copy is what survives when the system recreates the fragment.
        LogoStyleFragment fragment = new LogoStyleFragment();
        fragment.styleIndex = index;
        Bundle arguments = new Bundle();
        arguments.putInt("styleIndex", index);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // This reads the same key that newInstance writes. It assumes the fragment was built
        // through newInstance, because the arguments are read with no null check.
        styleIndex = getArguments().getInt("styleIndex");
    }

    /**
     * The result depends only on styleIndex. Every array comes from Constants under the same style
     * number, so for style 3 all eight arrays are the style3 ones and the type name is
     * logoTypeNames[3].
     */
    @Override
    public LogoInfoBean getLogoInfo()
    {
        if(styleIndex<1||styleIndex>12)//数据越界判断
        {
            // This clamp changes the field itself, not a local copy. For example, with an index of
            // 15 the bean is built for style 1, and getVipLevel returns 1 afterwards.
            styleIndex=1;
        }
        // These defaults never reach the bean. After the clamp the index is always 1 to 12, and
        // each of those values has a case below that sets every variable.
        String logoTypeName="";
        int[] imageList=null;
        String[] tvList=null;
        String[] tvFontList=null;
        String[] fontcolor=null;
        String[] bgColorList=null;
        int[] fontnumber=null;
        boolean[] fontStyleList=null;
        int[] newImage=null;
        // Each case has the same shape, so adding a style means one more case, matching Constants
        // arrays and a higher upper bound in the clamp above.
        switch (styleIndex)
        {
            case 1:
                // logoTypeNames is indexed directly by the style number, so index 0 of that array
                // is not used here.
                logoTypeName= Constants.logoTypeNames[1];
                imageList=Constants.style1Images;
                tvList=Constants.style1Texts;
                tvFontList=Constants.style1FontNames;
                fontcolor=Constants.style1FontColors;
                bgColorList=Constants.style1BgColors;
                fontnumber=Constants.style1FontNumbers;
                fontStyleList=Constants.style1FontStyles;
                newImage=Constants.style1NewImages;
                break;
            case 2:
                logoTypeName=Constants.logoTypeNames[2];
                imageList=Constants.style2Images;
                tvList=Constants.style2Texts;
                tvFontList=Constants.style2FontNames;
                fontcolor=Constants.style2FontColors;
                bgColorList=Constants.style2BgColors;
                fontnumber=Constants.style2FontNumbers;
                fontStyleList=Constants.style2FontStyles;
                newImage=Constants.style2NewImages;
                break;
            case 3:
                logoTypeName=Constants.logoTypeNames[3];
                imageList=Constants.style3Images;
                tvList=Constants.style3Texts;
                tvFontList=Constants.style3FontNames;
                fontcolor=Constants.style3FontColors;
                bgColorList=Constants.style3BgColors;
                fontnumber=Constants.style3FontNumbers;
                fontStyleList=Constants.style3FontStyles;
                newImage=Constants.style3NewImages;
                break;
            case 4:
                logoTypeName=Constants.logoTypeNames[4];
                imageList=Constants.style4Images;
                tvList=Constants.style4Texts;
                tvFontList=Constants.style4FontNames;
                fontcolor=Constants.style4FontColors;
                bgColorList=Constants.style4BgColors;
                fontnumber=Constants.style4FontNumbers;
                fontStyleList=Constants.style4FontStyles;
                newImage=Constants.style4NewImages;
                break;
            case 5:
                logoTypeName=Constants.logoTypeNames[5];
                imageList=Constants.style5Images;
                tvList=Constants.style5Texts;
                tvFontList=Constants.style5FontNames;
                fontcolor=Constants.style5FontColors;
                bgColorList=Constants.style5BgColors;
                fontnumber=Constants.style5FontNumbers;
                fontStyleList=Constants.style5FontStyles;
                newImage=Constants.style5NewImages;
                break;
            case 6:
                logoTypeName=Constants.logoTypeNames[6];
                imageList=Constants.style6Images;
                tvList=Constants.style6Texts;
                tvFontList=Constants.style6FontNames;
                fontcolor=Constants.style6FontColors;
                bgColorList=Constants.style6BgColors;
                fontnumber=Constants.style6FontNumbers;
                fontStyleList=Constants.style6FontStyles;
                newImage=Constants.style6NewImages;
                break;
            case 7:
                logoTypeName=Constants.logoTypeNames[7];
                imageList=Constants.style7Images;
                tvList=Constants.style7Texts;
                tvFontList=Constants.style7FontNames;
                fontcolor=Constants.style7FontColors;
                bgColorList=Constants.style7BgColors;
                fontnumber=Constants.style7FontNumbers;
                fontStyleList=Constants.style7FontStyles;
                newImage=Constants.style7NewImages;
                break;
            case 8:
                logoTypeName=Constants.logoTypeNames[8];
                imageList=Constants.style8Images;
                tvList=Constants.style8Texts;
                tvFontList=Constants.style8FontNames;
                fontcolor=Constants.style8FontColors;
                bgColorList=Constants.style8BgColors;
                fontnumber=Constants.style8FontNumbers;
                fontStyleList=Constants.style8FontStyles;
                newImage=Constants.style8NewImages;
                break;
            case 9:
                logoTypeName=Constants.logoTypeNames[9];
                imageList=Constants.style9Images;
                tvList=Constants.style9Texts;
                tvFontList=Constants.style9FontNames;
                fontcolor=Constants.style9FontColors;
                bgColorList=Constants.style9BgColors;
                fontnumber=Constants.style9FontNumbers;
                fontStyleList=Constants.style9FontStyles;
                newImage=Constants.style9NewImages;
                break;
            case 10:
                logoTypeName=Constants.logoTypeNames[10];
                imageList=Constants.style10Images;
                tvList=Constants.style10Texts;
                tvFontList=Constants.style10FontNames;
                fontcolor=Constants.style10FontColors;
                bgColorList=Constants.style10BgColors;
                fontnumber=Constants.style10FontNumbers;
                fontStyleList=Constants.style10FontStyles;
                newImage=Constants.style10NewImages;
                break;
            case 11:
                logoTypeName=Constants.logoTypeNames[11];
                imageList=Constants.style11Images;
                tvList=Constants.style11Texts;
                tvFontList=Constants.style11FontNames;
                fontcolor=Constants.style11FontColors;
                bgColorList=Constants.style11BgColors;
                fontnumber=Constants.style11FontNumbers;
                fontStyleList=Constants.style11FontStyles;
                newImage=Constants.style11NewImages;
                break;
            case 12:
                logoTypeName=Constants.logoTypeNames[12];
                imageList=Constants.style12Images;
                tvList=Constants.style12Texts;
                tvFontList=Constants.style12FontNames;
                fontcolor=Constants.style12FontColors;
                bgColorList=Constants.style12BgColors;
                fontnumber=Constants.style12FontNumbers;
                fontStyleList=Constants.style12FontStyles;
                newImage=Constants.style12NewImages;
                break;
        }

        // The Constants arrays are handed to the bean as they are, with no copy made here.
        // Anything that edits them through the bean would therefore change the shared preset data.
        LogoInfoBean logoInfoBean=new LogoInfoBean();
        logoInfoBean.setLogoTypeName(logoTypeName);
        logoInfoBean.setImageList(imageList);
        logoInfoBean.setTextStr(tvList);
        logoInfoBean.setFontname(tvFontList);
        logoInfoBean.setFontcolor(fontcolor);
        logoInfoBean.setBgColor(bgColorList);
        logoInfoBean.setFontnumber(fontnumber);
        logoInfoBean.setFontStyle(fontStyleList);
        logoInfoBean.setNewiamge(newImage);
        return logoInfoBean;
    }

    @Override
    public int getVipLevel()
    {
        // This reports the style number as the level, so the level rises from 1 to 12 in step with
        // the style.
        return styleIndex;
    }
}
