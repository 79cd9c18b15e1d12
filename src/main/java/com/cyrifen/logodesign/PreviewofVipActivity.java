/*
 * Shows a swipeable preview of logo templates passed in through the launching Intent, with dot
 * indicators under the pages and a button that leads to the VIP purchase screen. onCreate reads
 * all per-page arrays from the extras, then initViews builds the pager and initIndicators adds one
 * dot per image. The scroll listener and the adapter both read these shared fields by page
 * position. imageIds alone sets the page count; the caption arrays are read inside a try block, so
 * a short or missing caption entry leaves that page with only its image.
 */
package com.cyrifen.logodesign;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.cyrifen.logodesign.alipay.NewVipActivity;
import com.cyrifen.logodesign.transformer.PreviewPageTransformer;
import com.logomaker.logodesign.R;

import java.util.ArrayList;
import java.util.List;

public class PreviewofVipActivity extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout deleteLayout, markLayout;
    private TextView titleView, materialView;
    private ViewPager viewPager;
    private Button payButton;
    /**
     * One indicator per page in page order, so a page index from the pager maps directly to its
     * dot.
     */
    private List<ImageView> dotViews = new ArrayList<>();
    private String logoName;
    /**
     * Drawable resource ids, one per page; the length sets both the page count and the number of
     * dots.
     */
    private int[] imageIds;
    /**
     * Page the pager opens on, and the dot drawn fully opaque at start.
     */
    private int currentPosition;
    /**
     * Per-page caption data indexed like imageIds: font asset base names, colour strings for
     * Color.parseColor, caption text and page background colours.
     */
    private String[] textFonts, textColors, textContents, backgroundColors;
    /**
     * Caption sizes passed to TextView.setTextSize, which reads them as sp.
     */
    private int[] textSizes;
    /**
     * True centres a page's caption; false pins it to the bottom centre.
     */
    private boolean[] textCentered;

    /**
     * Adds one dot per image to markLayout, fully opaque for the selected page and at alpha 0.1
     * for the rest; with 4 images and position 2, only the third dot is opaque.
     */
    private void initIndicators() {
        // A single LayoutParams object is shared by every dot, so the margins and gravity set
        // inside the loop apply to all of them: 10 px on each side, vertically centred.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < imageIds.length; i++) {
            ImageView dot = new ImageView(this);
            dot.setLayoutParams(layoutParams);
            dot.setBackground(this.getResources().getDrawable(R.drawable.yuan));
            if (i == currentPosition) {
                dot.setAlpha(1f);
            } else {
                dot.setAlpha(0.1f);
            }
            layoutParams.setMargins(10, 0, 10, 0);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            markLayout.addView(dot);
            dotViews.add(dot);
        }
    }

    /**
     * Must run after onCreate has filled logoName and imageIds, since the title text and the
     * adapter read them.
     */
    private void initViews() {
        deleteLayout = (LinearLayout) findViewById(R.id.lin_delete);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText(logoName);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter();
        viewPager.setAdapter(imagePagerAdapter);
        markLayout = (LinearLayout) findViewById(R.id.lin_biaoji);
        materialView = (TextView) findViewById(R.id.tv_sucai);
        payButton = (Button) findViewById(R.id.btn_pay);

        // The caption is two string resources joined around logoName followed by "\"Logo".
        materialView.setText(this.getResources().getString(R.string.goumaivip) + logoName + "\"Logo" + this.getResources().getString(R.string.yixiasucai));
        // onPageScrolled reports the page at the left edge of the visible area. During a drag
        // toward the next page, the old dot stays lit until the new page settles; a drag back
        // lights the previous dot at once.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //loop clear the color of all point
                for (int i = 0; i < dotViews.size(); i++) {
                    dotViews.get(i).setAlpha(0.1f);
                }
                //set current color
                dotViews.get(position).setAlpha(1f);
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        //set current page that just you selected
        viewPager.setCurrentItem(currentPosition);
        // The true argument draws pages in reverse order while PreviewPageTransformer animates
        // them.
        viewPager.setPageTransformer(true, new PreviewPageTransformer());
        deleteLayout.setOnClickListener(this);
        payButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The close area only finishes. Pay opens NewVipActivity and also finishes this preview,
        // so Back from the purchase screen does not return here.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.lin_delete:
                PreviewofVipActivity.this.finish();
                break;
            case R.id.btn_pay:
                intent.setClass(PreviewofVipActivity.this, NewVipActivity.class);
                PreviewofVipActivity.this.startActivity(intent);
                PreviewofVipActivity.this.finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.previewofvipactivity);
        // Requires the launching Intent to carry extras; each key must be put by the caller with
        // the matching type.
        logoName = getIntent().getExtras().getString("name");
        imageIds = getIntent().getExtras().getIntArray("imageid");
        textFonts = getIntent().getExtras().getStringArray("textfonts");
        textColors = getIntent().getExtras().getStringArray("textcolors");
        textSizes = getIntent().getExtras().getIntArray("textNumbers");
        textCentered = getIntent().getExtras().getBooleanArray("textStyles");
        textContents = getIntent().getExtras().getStringArray("textStrs");
        backgroundColors = getIntent().getExtras().getStringArray("bgColors");
        // getInt gives 0 when "position" is absent, so the preview then opens on the first page.
        currentPosition = getIntent().getExtras().getInt("position");

        // initViews looks up markLayout, and initIndicators adds the dots into it, so this order
        // is needed.
        initViews();
        initIndicators();
    }

    /**
     * Builds each page from a freshly inflated layout, with no view reuse; destroyItem removes the
     * page from the pager again.
     */
    class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageIds.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key, so identity comparison is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Inflated with no parent; the page is added to the container further down.
            View pageView = LayoutInflater.from(PreviewofVipActivity.this).inflate(R.layout.logopageritem, null);
            ImageView imageView = (ImageView) pageView.findViewById(R.id.iv);
            Glide.with(PreviewofVipActivity.this).load(imageIds[position]).into(imageView);
            RelativeLayout relativeLayout = pageView.findViewById(R.id.root);
            // New params for each page, so the layout rules of one caption do not carry over to
            // the next.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Any failure while building the caption is caught and logged. This covers a null
            // array, an index past an array's end, a bad colour string or a missing font asset.
            // Steps after the failing one are skipped, including the background colour.
            try {
                TextView textView = new TextView(PreviewofVipActivity.this);
                textView.setText(textContents[position]);
                textView.setTextColor(Color.parseColor(textColors[position]));
                // These two fonts use an upper-case ".TTF" extension and all others ".ttf"; asset
                // names are case-sensitive, so "fangzhengheiti" loads "fangzhengheiti.TTF".
                if (textFonts[position].equals("fangzhengfangsong") || textFonts[position].equals("fangzhengheiti")) {
                    textView.setTypeface(Typeface.createFromAsset(getAssets(), textFonts[position] + ".TTF"));
                } else {
                    textView.setTypeface(Typeface.createFromAsset(getAssets(), textFonts[position] + ".ttf"));
                }
                textView.setTextSize(textSizes[position]);

                relativeLayout.setBackgroundColor(Color.parseColor(backgroundColors[position]));
                //添加居中字段
                if (textCentered[position]) {
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                } else {
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    layoutParams.bottomMargin = 15;
                }
                textView.setLayoutParams(layoutParams);
                relativeLayout.addView(textView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // PagerAdapter requires the page to be added to the container before it is returned.
            container.addView(pageView);
            return pageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // object is the page view that instantiateItem returned for this position.
            View view = (View) object;
            container.removeView(view);
        }
    }


}
