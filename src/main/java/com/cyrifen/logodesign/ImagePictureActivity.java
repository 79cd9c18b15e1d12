/*
 * Shows ten groups of drawable thumbnails as pages of a ViewPager, keeps a horizontal RecyclerView
 * tab strip in step with the current page, and hands the full-size drawable id of the tapped
 * thumbnail back to the caller as an "imageid" result extra. onCreate builds the views, then
 * initData pairs each thumbnail array with a full-size array at the same group index. It wraps the
 * thumbnails into MateriaModel groups for the MaterialFragment pages and keeps the full-size
 * arrays in imageGroups for lookup. The FragmentInteraction callback onItemSelected receives a
 * group index and an item index: groups 0 to 3 return at once, while later groups need
 * AppUtils.isVip or else open NewVipActivity. onDestroy drops the arrays and clears Glide's memory
 * cache.
 */
package com.cyrifen.logodesign;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.cyrifen.logodesign.DataModel.ItemModel;
import com.cyrifen.logodesign.DataModel.MateriaModel;
import com.cyrifen.logodesign.Fragment.FragmentInteraction;
import com.cyrifen.logodesign.Fragment.MaterialFragment;
import com.cyrifen.logodesign.adapter.MaterialAdapter2;
import com.cyrifen.logodesign.alipay.NewVipActivity;
import com.cyrifen.logodesign.utils.AppUtils;
import com.cyrifen.logodesign.utils.Constants;
import com.logomaker.logodesign.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the FragmentInteraction target for its material pages, so a tap inside any page ends in
 * onItemSelected here with the page's group index and the item's position within that group.
 */
public class ImagePictureActivity extends AppCompatActivity implements FragmentInteraction {
    private RecyclerView recyclerView;
    private MaterialAdapter2 adapter;
    private LinearLayout deleteLayout;
    private Button popupButton;
    private ViewPager viewPager;
    private ImagePagerAdapter pagerAdapter;

    /**
     * Full-size id arrays in group order (index 0 base through 9 natural), filled by initData and
     * read only by onItemSelected; its indexes match materials and the pager pages.
     */
    private List<int[]> imageGroups;
    /**
     * Thumbnail ids shown in the base group. Every small array is paired index by index with the
     * big array of the same category: baseSmallIds[j] is what the user sees and baseBigIds[j] is
     * what gets returned, so both arrays must keep the same length and order.
     */
    private int[] baseSmallIds = new int[]{R.drawable.base_1,R.drawable.base_2,R.drawable.base_3,R.drawable.base_4,R.drawable.base_5,
            R.drawable.base_6,R.drawable.base_7,R.drawable.base_8,R.drawable.base_9,R.drawable.base_10,
            R.drawable.base_11,R.drawable.base_12,R.drawable.base_13,R.drawable.base_14,R.drawable.base_15,
            R.drawable.base_16,R.drawable.base_17,R.drawable.base_18,R.drawable.base_19,R.drawable.base_20,
            R.drawable.base_21,R.drawable.base_22,R.drawable.base_23,R.drawable.base_24,R.drawable.base_25,
            R.drawable.jiben_small_26,R.drawable.jiben_small_27,R.drawable.jiben_small_28};

    /**
     * Full-size counterpart of baseSmallIds; position j here must be the image whose thumbnail
     * sits at position j there.
     */
    private int[] baseBigIds = new int[]{R.drawable.newbase_1,R.drawable.newbase_2,R.drawable.newbase_3,R.drawable.newbase_4,R.drawable.newbase_5,
            R.drawable.newbase_6,R.drawable.newbase_7,R.drawable.newbase_8,R.drawable.newbase_9,R.drawable.newbase_10,
            R.drawable.newbase_11,R.drawable.newbase_12,R.drawable.newbase_13,R.drawable.newbase_14,R.drawable.newbase_15,
            R.drawable.newbase_16,R.drawable.newbase_17,R.drawable.newbase_18,R.drawable.newbase_19,R.drawable.newbase_20,
            R.drawable.newbase_21,R.drawable.newbase_22,R.drawable.newbase_23,R.drawable.newbase_24,R.drawable.newbase_25,
            R.drawable.jiben_big_26,R.drawable.jiben_big_27,R.drawable.jiben_big_28};

    /**
     * The order mixes two naming families of drawables; shapeBigIds mirrors this order exactly, so
     * a reorder or insertion has to be made at the same position in both arrays.
     */
    private int[] shapeSmallIds = new int[]{R.drawable.tuxing_small_9,R.drawable.shapes_2,R.drawable.tuxing_small_11,R.drawable.tuxing_small_12,R.drawable.shapes_1,
            R.drawable.tuxing_small_10,R.drawable.shapes_3,R.drawable.shapes_4,R.drawable.tuxing_small_4,R.drawable.shapes_6,
            R.drawable.tuxing_small_2,R.drawable.shapes_8,R.drawable.shapes_9,R.drawable.tuxing_small_6,R.drawable.shapes_11,
            R.drawable.shapes_12,R.drawable.shapes_13,R.drawable.shapes_14,R.drawable.tuxing_small_8,R.drawable.shapes_16,
            R.drawable.shapes_17,R.drawable.tuxing_small_3,R.drawable.shapes_19,R.drawable.shapes_20,R.drawable.shapes_21,
            R.drawable.shapes_22,R.drawable.tuxing_small_7,R.drawable.shapes_24,R.drawable.shapes_25,R.drawable.tuxing_small_1,
            R.drawable.shapes_7,R.drawable.shapes_18,R.drawable.shapes_5,R.drawable.tuxing_small_5,R.drawable.shapes_10,
            R.drawable.shapes_23,R.drawable.shapes_15};

    private int[] shapeBigIds = new int[]{R.drawable.tuxing_big_9,R.drawable.newshape_2,R.drawable.tuxing_big_11,R.drawable.tuxing_big_12,R.drawable.newshape_1,
            R.drawable.tuxing_big_10,R.drawable.newshape_3,R.drawable.newshape_4,R.drawable.tuxing_big_4,R.drawable.newshape_6,
            R.drawable.tuxing_big_2,R.drawable.newshape_8,R.drawable.newshape_9,R.drawable.tuxing_big_6,R.drawable.newshape_11,
            R.drawable.newshape_12,R.drawable.newshape_13,R.drawable.newshape_14,R.drawable.tuxing_big_8,R.drawable.newshape_16,
            R.drawable.newshape_17,R.drawable.tuxing_big_3,R.drawable.newshape_19,R.drawable.newshape_20,R.drawable.newshape_21,
            R.drawable.newshape_22,R.drawable.tuxing_big_7,R.drawable.newshape_24,R.drawable.newshape_25,R.drawable.tuxing_big_1,
            R.drawable.newshape_7,R.drawable.newshape_18,R.drawable.newshape_5,R.drawable.tuxing_big_5,R.drawable.newshape_10,
            R.drawable.newshape_23,R.drawable.newshape_15};

    /**
     * Paired with logoBigIds by position in the same way; both hold the same number of entries,
     * including the shorter last rows.
     */
    private int[] logoSmallIds = new int[]{R.drawable.tubiao_small_9,R.drawable.logo_3,R.drawable.tubiao_small_11,R.drawable.tubiao_small_12,R.drawable.logo_1,
            R.drawable.logo_2,R.drawable.tubiao_small_10,R.drawable.logo_4,R.drawable.logo_5,R.drawable.tubiao_small_2,
            R.drawable.logo_6,R.drawable.logo_8,R.drawable.tubiao_small_5,R.drawable.logo_10,R.drawable.logo_11,
            R.drawable.logo_12,R.drawable.logo_14,R.drawable.tubiao_small_8,R.drawable.logo_15,R.drawable.logo_16,
            R.drawable.logo_17,R.drawable.logo_18,R.drawable.logo_19,R.drawable.tubiao_small_7,R.drawable.logo_21,
            R.drawable.logo_22,R.drawable.logo_23,R.drawable.logo_24,R.drawable.logo_25,R.drawable.tubiao_small_1,
            R.drawable.tubiao_small_4,R.drawable.tubiao_small_3,R.drawable.logo_7,R.drawable.logo_9,
            R.drawable.tubiao_small_6,R.drawable.logo_20,R.drawable.logo_13};
    private int[] logoBigIds = new int[]{R.drawable.tubiao_big_9,R.drawable.newlogos_3,R.drawable.tubiao_big_11,R.drawable.tubiao_big_12,R.drawable.newlogos_1,
            R.drawable.newlogos_2,R.drawable.tubiao_big_10,R.drawable.newlogos_4,R.drawable.newlogos_5,R.drawable.tubiao_big_2,
            R.drawable.newlogos_6,R.drawable.newlogos_8,R.drawable.tubiao_big_5,R.drawable.newlogos_10,R.drawable.newlogos_11,
            R.drawable.newlogos_12,R.drawable.newlogos_14,R.drawable.tubiao_big_8,R.drawable.newlogos_15,R.drawable.newlogos_16,
            R.drawable.newlogos_17,R.drawable.newlogos_18,R.drawable.newlogos_19,R.drawable.tubiao_big_7,R.drawable.newlogos_21,
            R.drawable.newlogos_22,R.drawable.newlogos_23,R.drawable.newlogos_24,R.drawable.newlogos_25,R.drawable.tubiao_big_1,
            R.drawable.tubiao_big_4,R.drawable.tubiao_big_3,R.drawable.newlogos_7,R.drawable.newlogos_9,
            R.drawable.tubiao_big_6,R.drawable.newlogos_20,R.drawable.newlogos_13};

    /**
     * Thumbnails for group 4, the first group that onItemSelected puts behind the VIP check.
     */
    private int[] animalSmallIds = new int[]{R.drawable.animal_small_11,R.drawable.animan_2,R.drawable.animan_3,R.drawable.animal_small_14,R.drawable.animal_small_21,
            R.drawable.animal_small_22,R.drawable.animal_small_23,R.drawable.animal_small_24,R.drawable.animal_small_31,R.drawable.animan_10,
            R.drawable.animal_small_33,R.drawable.animal_small_34,R.drawable.animal_small_41,R.drawable.animal_small_42,R.drawable.animan_15,
            R.drawable.animan_16,R.drawable.animal_small_51,R.drawable.animan_18,R.drawable.animal_small_53,R.drawable.animan_20,
            R.drawable.animan_21,R.drawable.animan_22,R.drawable.animan_23,R.drawable.animan_24,R.drawable.animal_small_71,
            R.drawable.animal_small_72,R.drawable.animal_small_73,R.drawable.animal_small_74};

    private int[] animalBigIds = new int[]{R.drawable.animal_big_11,R.drawable.newaniman_2,R.drawable.newaniman_3,R.drawable.animal_big_14,R.drawable.animal_big_21,
            R.drawable.animal_big_22,R.drawable.animal_big_23,R.drawable.animal_big_24,R.drawable.animal_big_31,R.drawable.newaniman_10,
            R.drawable.animal_big_33,R.drawable.animal_big_34,R.drawable.animal_big_41,R.drawable.animal_big_42,R.drawable.newaniman_15,
            R.drawable.newaniman_16,R.drawable.animal_big_51,R.drawable.newaniman_18,R.drawable.animal_big_53,R.drawable.newaniman_20,
            R.drawable.newaniman_21,R.drawable.newaniman_22,R.drawable.newaniman_23,R.drawable.newaniman_24,R.drawable.animal_big_71,
            R.drawable.animal_big_72,R.drawable.animal_big_73,R.drawable.animal_big_74};

    /**
     * Thumbnails for group 5; cultureBigIds lists its full-size images in the same order.
     */
    private int[] cultureSmallIds = new int[]{R.drawable.culture_small_41,R.drawable.culture_2,R.drawable.culture_small_52,R.drawable.culture_small_14,R.drawable.culture_small_21,
            R.drawable.culture_small_43,R.drawable.culture_small_23,R.drawable.culture_small_62,R.drawable.culture_small_44,R.drawable.culture_10,
            R.drawable.culture_small_33,R.drawable.culture_12,R.drawable.culture_small_11,R.drawable.culture_small_42,R.drawable.culture_small_22,
            R.drawable.culture_9,R.drawable.culture_small_51,R.drawable.culture_small_13,R.drawable.culture_small_53,R.drawable.culture_small_54,
            R.drawable.culture_small_61,R.drawable.culture_8,R.drawable.culture_small_63,R.drawable.culture_small_64,R.drawable.culture_25,
            R.drawable.culture_small_72,R.drawable.culture_small_73,R.drawable.culture_small_74};

    private int[] cultureBigIds = new int[]{R.drawable.culture_big_41,R.drawable.newculture_2,R.drawable.culture_big_52,R.drawable.culture_big_14,R.drawable.culture_big_21,
            R.drawable.culture_big_43,R.drawable.culture_big_23,R.drawable.culture_big_62,R.drawable.culture_big_44,R.drawable.newculture_10,
            R.drawable.culture_big_33,R.drawable.newculture_12,R.drawable.culture_big_11,R.drawable.culture_big_42,R.drawable.culture_big_22,
            R.drawable.newculture_9,R.drawable.culture_big_51,R.drawable.culture_big_13,R.drawable.culture_big_53,R.drawable.culture_big_54,
            R.drawable.culture_big_61,R.drawable.newculture_8,R.drawable.culture_big_63,R.drawable.culture_big_64,R.drawable.newculture_25,
            R.drawable.culture_big_72,R.drawable.culture_big_73,R.drawable.culture_big_74};

    /**
     * Thumbnails for group 6, paired with lifeBigIds by position.
     */
    private int[] lifeSmallIds = new int[]{R.drawable.life_small_11,R.drawable.lifes_2,R.drawable.life_small_74,R.drawable.lifes_4,R.drawable.lifes_5,
            R.drawable.life_small_22,R.drawable.lifes_7,R.drawable.life_small_24,R.drawable.lifes_9,R.drawable.lifes_10,
            R.drawable.life_small_33,R.drawable.life_small_34,R.drawable.life_small_41,R.drawable.life_small_42,R.drawable.lifes_15,
            R.drawable.life_small_44,R.drawable.lifes_17,R.drawable.lifes_18,R.drawable.life_small_53,R.drawable.life_small_54,
            R.drawable.life_small_61,R.drawable.life_small_62,R.drawable.lifes_23,R.drawable.life_small_64,R.drawable.life_small_71,
            R.drawable.life_small_72,R.drawable.life_small_73,R.drawable.lifes_3};

    private int[] lifeBigIds = new int[]{R.drawable.life_big_11,R.drawable.newlife_2,R.drawable.life_big_74,R.drawable.newlife_4,R.drawable.newlife_5,
            R.drawable.life_big_22,R.drawable.newlife_7,R.drawable.life_big_24,R.drawable.newlife_9,R.drawable.newlife_10,
            R.drawable.life_big_33,R.drawable.life_big_34,R.drawable.life_big_41,R.drawable.life_big_42,R.drawable.newlife_15,
            R.drawable.life_big_44,R.drawable.newlife_17,R.drawable.newlife_18,R.drawable.life_big_53,R.drawable.life_big_54,
            R.drawable.life_big_61,R.drawable.life_big_62,R.drawable.newlife_23,R.drawable.life_big_64,R.drawable.life_big_71,
            R.drawable.life_big_72,R.drawable.life_big_73,R.drawable.newlife_3};

    /**
     * Thumbnails for group 7; the numbering is deliberately out of sequence and drawBigIds follows
     * the same sequence entry for entry.
     */
    private int[] drawSmallIds = new int[]{R.drawable.draw_small_25, R.drawable.draw_small_2, R.drawable.draw_small_3, R.drawable.draw_small_28, R.drawable.draw_small_1,
            R.drawable.draw_small_26, R.drawable.draw_small_27, R.drawable.draw_small_4, R.drawable.draw_small_21, R.drawable.draw_small_6,
            R.drawable.draw_small_22, R.drawable.draw_small_8, R.drawable.draw_small_9, R.drawable.draw_small_10, R.drawable.draw_small_11, R.drawable.draw_small_19,
            R.drawable.draw_small_13, R.drawable.draw_small_24, R.drawable.draw_small_15, R.drawable.draw_small_16, R.drawable.draw_small_17, R.drawable.draw_small_18,
            R.drawable.draw_small_12, R.drawable.draw_small_20, R.drawable.draw_small_5, R.drawable.draw_small_7, R.drawable.draw_small_23, R.drawable.draw_small_14};

    private int[] drawBigIds = new int[]{R.drawable.draw_big_25, R.drawable.draw_big_2, R.drawable.draw_big_3, R.drawable.draw_big_28, R.drawable.draw_big_1,
            R.drawable.draw_big_26, R.drawable.draw_big_27, R.drawable.draw_big_4, R.drawable.draw_big_21, R.drawable.draw_big_6,
            R.drawable.draw_big_22, R.drawable.draw_big_8, R.drawable.draw_big_9, R.drawable.draw_big_10, R.drawable.draw_big_11, R.drawable.draw_big_19,
            R.drawable.draw_big_13, R.drawable.draw_big_24, R.drawable.draw_big_15, R.drawable.draw_big_16, R.drawable.draw_big_17, R.drawable.draw_big_18,
            R.drawable.draw_big_12, R.drawable.draw_big_20, R.drawable.draw_big_5, R.drawable.draw_big_7, R.drawable.draw_big_23, R.drawable.draw_big_14};

    /**
     * Thumbnails for group 8, in plain numeric order matching foodBigIds.
     */
    private int[] foodSmallIds = new int[]{R.drawable.food_small_1, R.drawable.food_small_2, R.drawable.food_small_3, R.drawable.food_small_4, R.drawable.food_small_5,
            R.drawable.food_small_6, R.drawable.food_small_7, R.drawable.food_small_8, R.drawable.food_small_9, R.drawable.food_small_10, R.drawable.food_small_11,
            R.drawable.food_small_12, R.drawable.food_small_13, R.drawable.food_small_14, R.drawable.food_small_15, R.drawable.food_small_16, R.drawable.food_small_17,
            R.drawable.food_small_18, R.drawable.food_small_19, R.drawable.food_small_20, R.drawable.food_small_21, R.drawable.food_small_22, R.drawable.food_small_23,
            R.drawable.food_small_24, R.drawable.food_small_25, R.drawable.food_small_26, R.drawable.food_small_27, R.drawable.food_small_28};

    private int[] foodBigIds = new int[]{R.drawable.food_big_1, R.drawable.food_big_2, R.drawable.food_big_3, R.drawable.food_big_4, R.drawable.food_big_5,
            R.drawable.food_big_6, R.drawable.food_big_7, R.drawable.food_big_8, R.drawable.food_big_9, R.drawable.food_big_10, R.drawable.food_big_11,
            R.drawable.food_big_12, R.drawable.food_big_13, R.drawable.food_big_14, R.drawable.food_big_15, R.drawable.food_big_16, R.drawable.food_big_17,
            R.drawable.food_big_18, R.drawable.food_big_19, R.drawable.food_big_20, R.drawable.food_big_21, R.drawable.food_big_22, R.drawable.food_big_23,
            R.drawable.food_big_24, R.drawable.food_big_25, R.drawable.food_big_26, R.drawable.food_big_27, R.drawable.food_big_28};

    /**
     * Declared after food but added to the group lists at index 3, so ribbons form the fourth tab,
     * the last one returned without a VIP check.
     */
    private int[] ribbonSmallIds = new int[]{R.drawable.ribbon_small_2, R.drawable.ribbon_small_5, R.drawable.ribbon_small_7, R.drawable.ribbon_small_28, R.drawable.ribbon_small_1,
            R.drawable.ribbon_small_25, R.drawable.ribbon_small_3, R.drawable.ribbon_small_24, R.drawable.ribbon_small_26, R.drawable.ribbon_small_6, R.drawable.ribbon_small_27,
            R.drawable.ribbon_small_8, R.drawable.ribbon_small_9, R.drawable.ribbon_small_23, R.drawable.ribbon_small_11, R.drawable.ribbon_small_12, R.drawable.ribbon_small_13,
            R.drawable.ribbon_small_14, R.drawable.ribbon_small_15, R.drawable.ribbon_small_16, R.drawable.ribbon_small_17, R.drawable.ribbon_small_18, R.drawable.ribbon_small_19,
            R.drawable.ribbon_small_20, R.drawable.ribbon_small_21, R.drawable.ribbon_small_22, R.drawable.ribbon_small_10, R.drawable.ribbon_small_4};

    private int[] ribbonBigIds = new int[]{R.drawable.ribbon_big_2, R.drawable.ribbon_big_5, R.drawable.ribbon_big_7, R.drawable.ribbon_big_28, R.drawable.ribbon_big_1,
            R.drawable.ribbon_big_25, R.drawable.ribbon_big_3, R.drawable.ribbon_big_24, R.drawable.ribbon_big_26, R.drawable.ribbon_big_6, R.drawable.ribbon_big_27,
            R.drawable.ribbon_big_8, R.drawable.ribbon_big_9, R.drawable.ribbon_big_23, R.drawable.ribbon_big_11, R.drawable.ribbon_big_12, R.drawable.ribbon_big_13,
            R.drawable.ribbon_big_14, R.drawable.ribbon_big_15, R.drawable.ribbon_big_16, R.drawable.ribbon_big_17, R.drawable.ribbon_big_18, R.drawable.ribbon_big_19,
            R.drawable.ribbon_big_20, R.drawable.ribbon_big_21, R.drawable.ribbon_big_22, R.drawable.ribbon_big_10, R.drawable.ribbon_big_4};

    /**
     * Thumbnails for group 9, the last page, matched by position with naturalBigIds.
     */
    private int[] naturalSmallIds = new int[]{R.drawable.natural_small_1, R.drawable.natural_small_2, R.drawable.natural_small_3, R.drawable.natural_small_4,
            R.drawable.natural_small_5, R.drawable.natural_small_6, R.drawable.natural_small_7, R.drawable.natural_small_8, R.drawable.natural_small_9, R.drawable.natural_small_10,
            R.drawable.natural_small_11, R.drawable.natural_small_12, R.drawable.natural_small_13, R.drawable.natural_small_14, R.drawable.natural_small_15,
            R.drawable.natural_small_16, R.drawable.natural_small_17, R.drawable.natural_small_18, R.drawable.natural_small_19, R.drawable.natural_small_20,
            R.drawable.natural_small_21, R.drawable.natural_small_22, R.drawable.natural_small_23, R.drawable.natural_small_24, R.drawable.natural_small_25,
            R.drawable.natural_small_26, R.drawable.natural_small_27, R.drawable.natural_small_28};

    private int[] naturalBigIds = new int[]{R.drawable.natural_big_1, R.drawable.natural_big_2, R.drawable.natural_big_3, R.drawable.natural_big_4,
            R.drawable.natural_big_5, R.drawable.natural_big_6, R.drawable.natural_big_7, R.drawable.natural_big_8, R.drawable.natural_big_9, R.drawable.natural_big_10,
            R.drawable.natural_big_11, R.drawable.natural_big_12, R.drawable.natural_big_13, R.drawable.natural_big_14, R.drawable.natural_big_15,
            R.drawable.natural_big_16, R.drawable.natural_big_17, R.drawable.natural_big_18, R.drawable.natural_big_19, R.drawable.natural_big_20,
            R.drawable.natural_big_21, R.drawable.natural_big_22, R.drawable.natural_big_23, R.drawable.natural_big_24, R.drawable.natural_big_25,
            R.drawable.natural_big_26, R.drawable.natural_big_27, R.drawable.natural_big_28};

    // 1 marks a VIP-only material group
    private int[] vipFlags = new int[]{0, 0, 0, 0, 1, 1, 1, 1, 1, 1};

    /**
     * One MateriaModel per group, built from the small arrays in initData and handed to each page
     * fragment by ImagePagerAdapter.getItem.
     */
    private ArrayList<MateriaModel> materials = new ArrayList<MateriaModel>();
    /**
     * Group titles indexed like materials; entries 4 to 9 all use the same VIP title string.
     */
    private String[] titles;
    /**
     * Passed to setResult as the result code (not a request code), so the caller distinguishes a
     * picked image by result code 1 plus the "imageid" extra.
     */
    public final int MAIN_REQUEST_CODE_MATERIAL = 1;

    /**
     * Releases the id arrays and the model list once the screen is gone; after this nothing may
     * read materials or the small and big arrays, since they are null.
     */
    @Override
    protected void onDestroy(){
        // The super call runs first, so the fragments are torn down before the data they were
        // built from is released.
        super.onDestroy();
        // Empties Glide's in-memory cache of the thumbnails decoded for the pages; this must run
        // on the main thread, which onDestroy is.
        Glide.get(this).clearMemory();
        // imageGroups is not nulled, so it still references the big arrays after this block, which
        // keeps those arrays alive until the activity itself is collected.
        if (materials != null) {
            materials = null;
        }
        if (baseSmallIds != null) {
            baseSmallIds = null;
        }
        if (shapeSmallIds != null) {
            shapeSmallIds = null;
        }
        if (logoSmallIds != null) {
            logoSmallIds = null;
        }
        if (animalSmallIds != null) {
            animalSmallIds = null;
        }
        if (cultureSmallIds != null) {
            cultureSmallIds = null;
        }
        if (lifeSmallIds != null) {
            lifeSmallIds = null;
        }
        if (drawSmallIds != null) {
            drawSmallIds = null;
        }
        if (foodSmallIds != null) {
            foodSmallIds = null;
        }
        if (ribbonSmallIds != null) {
            ribbonSmallIds = null;
        }
        if (naturalSmallIds != null) {
            naturalSmallIds = null;
        }
        if (baseBigIds != null) {
            baseBigIds = null;
        }
        if (shapeBigIds != null) {
            shapeBigIds = null;
        }
        if (logoBigIds != null) {
            logoBigIds = null;
        }
        if (animalBigIds != null) {
            animalBigIds = null;
        }
        if (cultureBigIds != null) {
            cultureBigIds = null;
        }
        if (lifeBigIds != null) {
            lifeBigIds = null;
        }
        if (drawBigIds != null) {
            drawBigIds = null;
        }
        if (foodBigIds != null) {
            foodBigIds = null;
        }
        if (ribbonBigIds != null) {
            ribbonBigIds = null;
        }
        if (naturalBigIds != null) {
            naturalBigIds = null;
        }
        System.gc();//主动通知回收内存，立即会被调用，也可能延迟
    }

    /**
     * Builds the group data: ten parallel sequences (titles, small arrays, big arrays, vipFlags)
     * joined by one shared index i, so every sequence needs at least ten entries in the same
     * order.
     */
    private void initData(){
        // Only the first four titles differ; the last six repeat one string, so page labels in the
        // strip come from Constants.MATERIAL_TITLES rather than from this array.
        titles = new String[]{getResources().getString(R.string.jibensucai), getResources().getString(R.string.tuxingsucai),
                getResources().getString(R.string.tubiaosucai), getResources().getString(R.string.zhuangshisucai),
                getResources().getString(R.string.VIPzhuanxiang), getResources().getString(R.string.VIPzhuanxiang),
                getResources().getString(R.string.VIPzhuanxiang), getResources().getString(R.string.VIPzhuanxiang),
                getResources().getString(R.string.VIPzhuanxiang), getResources().getString(R.string.VIPzhuanxiang)};
        //添加数据
        List<int[]> list = new ArrayList<>();
        // Group order is fixed by these add calls: base, shape, logo, ribbon, animal, culture,
        // life, draw, food, natural. The imageGroups list below must use the same order, since
        // onItemSelected indexes it with the page number.
        list.add(baseSmallIds);
        list.add(shapeSmallIds);
        list.add(logoSmallIds);
        list.add(ribbonSmallIds);
        list.add(animalSmallIds);
        list.add(cultureSmallIds);
        list.add(lifeSmallIds);
        list.add(drawSmallIds);
        list.add(foodSmallIds);
        list.add(naturalSmallIds);

        // Same order as the thumbnail list above, so imageGroups.get(i) is the full-size array for
        // the thumbnails in materials.get(i).
        imageGroups= new ArrayList<>();
        imageGroups.add(baseBigIds);
        imageGroups.add(shapeBigIds);
        imageGroups.add(logoBigIds);
        imageGroups.add(ribbonBigIds);
        imageGroups.add(animalBigIds);
        imageGroups.add(cultureBigIds);
        imageGroups.add(lifeBigIds);
        imageGroups.add(drawBigIds);
        imageGroups.add(foodBigIds);
        imageGroups.add(naturalBigIds);

        // For example, i = 4 takes animalSmallIds, titles[4] (the VIP title) and vipFlags[4] = 1,
        // and produces the fifth page's model.
        for (int i = 0;i < list.size();i++){
            ArrayList<ItemModel> items = new ArrayList<>();
            // Each thumbnail id becomes its own ItemModel; item position j in the page is the same
            // j later used as itemIndex in onItemSelected.
            for (int j = 0; j < list.get(i).length; j++){
                ItemModel itemModel = new ItemModel(list.get(i)[j]);
                items.add(itemModel);
            }
            // The VIP flag is stored in the model for the fragment, but the gate in onItemSelected
            // uses the index test materialFragIndex < 4, which gives the same split because
            // vipFlags is 0 exactly for groups 0 to 3.
            MateriaModel materiaModel = new MateriaModel(titles[i], items, vipFlags[i]);
            materials.add(materiaModel);
        }
    }

    /**
     * Wires the pager, the tab strip and the close control; the strip and pager update each other
     * through selectedPosition on MaterialAdapter2.
     */
    private void initViews(){
        viewPager = (ViewPager) findViewById(R.id.pager);
        // The adapter's getItem reads materials, so initData must have filled that list before the
        // pager asks for its first fragment.
        pagerAdapter = new ImagePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // Horizontal strip of category tabs labelled from Constants.MATERIAL_TITLES, the same
        // array that sets the pager's page count, so tab position and page index match.
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MaterialAdapter2(this, Constants.MATERIAL_TITLES);
        recyclerView.setAdapter(adapter);
        deleteLayout = (LinearLayout) findViewById(R.id.lin_delete);

        // A tab tap moves the pager; the pager's listener then scrolls the strip, so both stay on
        // the same index whichever one the user touches.
        adapter.setClickListener(new MaterialAdapter2.MaterialClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Changing the page also fires onPageSelected below when the index differs from
                // the current one.
                viewPager.setCurrentItem(position);
                // Marks the tapped tab and redraws the whole strip so the previous highlight is
                // cleared too.
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
            }
        });

        // Keeps the tab strip following swipes: only onPageSelected acts, the scroll and state
        // callbacks do nothing.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Scrolls one tab beyond the new one in the direction of travel so a neighbour
                // stays visible; the try block keeps a failure at either end of the strip from
                // skipping the highlight update below.
                try{
                    // selectedPosition still holds the previous page here, so it must be compared
                    // before it is overwritten: going from 3 to 2 scrolls to 1, going from 2 to 3
                    // scrolls to 4.
                    if (adapter.selectedPosition > position)
                        recyclerView.scrollToPosition(position-1);
                    else
                        recyclerView.scrollToPosition(position+1);
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Only now is the new page recorded, then the whole strip is redrawn to move the
                // highlight.
                adapter.selectedPosition = position;
                adapter.notifyDataSetChanged();
                // Animates the strip so the selected tab itself is brought into view after the
                // jump to its neighbour.
                recyclerView.smoothScrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Closing without setResult leaves the default cancelled result, so the caller receives no
        // "imageid".
        deleteLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        popupButton = (Button) findViewById(R.id.tanchuangBtn);
        popupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Opens the membership screen for a non-VIP user; this activity stays open, so after returning
     * the user has to tap the image again.
     */
    private void startVipActivity() {
        Intent intent = new Intent(this, NewVipActivity.class);
        // Request code 1000 is not handled by any onActivityResult in this class.
        startActivityForResult(intent, 1000);
    }

    /**
     * Creates one MaterialFragment per group on demand, passing the group index and its model; the
     * index is what the fragment later reports back as materialFragIndex.
     */
    public class ImagePagerAdapter extends FragmentPagerAdapter {
        ImagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * position is the page index, which is also the index into materials and imageGroups.
         */
        @Override
        public Fragment getItem(int position) {
            return MaterialFragment.newInstance(position, materials.get(position));
        }

        @Override
        public int getCount() {
            // Page count comes from Constants.MATERIAL_TITLES while getItem indexes materials,
            // which holds ten groups, so the two must stay the same length.
            return Constants.MATERIAL_TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The same titles feed the tab strip, so page titles and tabs always match.
            return Constants.MATERIAL_TITLES[position];
        }
    }

    /**
     * Resolves a tapped thumbnail to its full-size id and ends the picker. For example, group 1
     * item 2 returns shapeBigIds[2]; group 5 item 0 returns cultureBigIds[0] only for a VIP user.
     */
    @Override
    public void onItemSelected(int itemIndex, int materialFragIndex) {
        // Groups 0 to 3 (base, shape, logo, ribbon) are free and skip the membership check.
        if(materialFragIndex < 4){
            Intent intent = new Intent(ImagePictureActivity.this, MainActivity.class);
            // The intent only carries the extra back to the caller through setResult; its target
            // class is not launched.
            intent.putExtra("imageid", imageGroups.get(materialFragIndex)[itemIndex]);
            // Result code 1, not RESULT_OK, marks a successful pick; finish then returns control
            // to the caller with this data.
            setResult(MAIN_REQUEST_CODE_MATERIAL, intent);
            finish();
        }else {
            // Checked at the moment of the tap, so a membership gained on NewVipActivity counts on
            // the next tap without reopening this screen.
            boolean isVip = AppUtils.isVip(this);
            if(isVip){
                Intent intent = new Intent(ImagePictureActivity.this, MainActivity.class);
                intent.putExtra("imageid", imageGroups.get(materialFragIndex)[itemIndex]);
                setResult(MAIN_REQUEST_CODE_MATERIAL, intent);
                finish();
            }else{
                // Nothing is returned to the caller here; the picker waits for another selection.
                startVipActivity();
            }

        }
    }

    /**
     * Layout first, then views, then data: initViews needs the inflated layout, and the pager's
     * fragments read materials, which initData fills.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Provides the pager, tab strip, close layout and button that initViews looks up by id.
        setContentView(R.layout.image_activity_layout);
        initViews();
        // Runs after the pager adapter is set but still inside onCreate, so materials is filled
        // before the pager creates its first page.
        initData();
    }

}
