/*
 * Shows the app's privacy policy as one long screen of text, built in onCreate when the activity
 * starts. The title bar, back button and the first three paragraphs come from the inflated layout.
 * Every later paragraph is a TextView created in code and appended to the content_rl
 * RelativeLayout. Each code-built view is pinned BELOW the view before it by resource id, so those
 * ids form one chain that fixes the reading order. The final step turns one view in that chain
 * into a tappable link, which works because that view was already added to the layout.
 */
package com.dormetra.utils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormetra.R;

/**
 * Holds no state beyond two view references. Nothing is saved to or read from the Bundle, so the
 * whole screen is rebuilt from scratch each time onCreate runs.
 */
public class PrivacyActivity extends AppCompatActivity {
    /**
     * Filled from the inflated layout, so it stays null until setContentView has run. It is
     * touched only inside onCreate.
     */
    private TextView titleView;
    private ImageView backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView because window features must be requested before content
        // is set. It removes the window's own title area; the visible title comes from the
        // layout's title view filled in below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Keeps the display from dimming or locking while this window is visible, so a long read
        // is not cut off. Passing the same value as both flag and mask sets just that bit and
        // leaves the other window flags as they were.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Inflates the static part of the screen. The lookups that follow depend on ids declared
        // in this layout. findViewById returns null for an id that is absent there, and the first
        // method call on that null reference would then fail.
        setContentView(R.layout.activity_privacy);
        titleView = findViewById(R.id.title);
        // Hard-coded rather than read from a string resource, so it does not follow the device
        // locale.
        titleView.setText("隐私政策");
        backButton = findViewById(R.id.back);
        // The listener is an anonymous class created per onCreate. It keeps a reference to this
        // activity for as long as the button holds it.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen and returns to whatever activity lies beneath it on the
                // task's back stack. No result is set for the caller.
                finish();
            }
        });
        // Parent for all views created below. RelativeLayout resolves a BELOW rule only against
        // its own children. Every anchor id used here, including the XML paragraph
        // privacy_content_tv3, must therefore belong to a direct child of this layout.
        RelativeLayout relativeLayout = findViewById(R.id.content_rl);

        // The first three paragraphs come from the layout, and only their text is set here (plus
        // the typeface for the second). Their size, color and position are whatever the XML gives
        // them, unlike the code-built views, which set these explicitly.
        TextView textView7 = findViewById(R.id.privacy_content_tv1);
        textView7.setText("隐私政策");


        TextView textView8 = findViewById(R.id.privacy_content_tv2);
        // defaultFromStyle(BOLD) swaps in the default bold typeface and replaces any font family
        // the XML may set. The code-built section headings further down use the same call.
        textView8.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView8.setText("引言");

        TextView textView9 = findViewById(R.id.privacy_content_tv3);
        // The leading spaces imitate a first-line paragraph indent, since this TextView sets no
        // indent of its own. Removing them would flatten the paragraph against the left edge.
        textView9.setText("        示例应用工作室，以下简称“示例应用”，本公司非常重视用户的隐私。您在使用我们的服务时，我们可能会收集和使用某些必要的相关信息，来保证服务的正常实用。我们希望通过本《隐私政策》向您说明，在使用我们的服务时，我们如何收集、使用、储存和分享这些信息，以及我们为您提供的访问、更新、控制和保护这些信息的方式。本《隐私政策》与您所使用的示例应用产品息息相关，希望您仔细阅读，在需要时，按照本《隐私政策》的指引，作出您认为适当的选择。本《隐私政策》中涉及的相关技术词汇，我们尽量以简明扼要的表述，并提供进一步说明，以便您的理解。");

        // Template repeated for each code-built paragraph: create the view, give it a resource id,
        // build wrap-content params with a top margin and a BELOW rule naming the previous id, set
        // black 15 dip text, then addView. To insert a paragraph, copy a block and re-point the
        // next block's BELOW rule at the new id. Otherwise two views share one anchor and draw on
        // top of each other.
        TextView textView10 = new TextView(this);
        // The id comes from resources so that later rules, and the lookup at the end of onCreate,
        // can find this view. It should not repeat the id of another child of content_rl, or
        // anchors naming it become ambiguous.
        textView10.setId(R.id.privacy_content_tv4);
        RelativeLayout.LayoutParams llpTextView10 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins on LayoutParams are raw pixels, not dp. The value 10 is 10 px on every screen:
        // 10 dp at density 1.0, but only about 3.3 dp at density 3.0.
        llpTextView10.setMargins(0, 10, 0, 0);
        // This rule joins the inflated part of the page to the code-built part. It anchors the
        // first dynamic paragraph under the last XML paragraph.
        llpTextView10.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv3);
        textView10.setLayoutParams(llpTextView10);
        // Resolves the color resource to a fixed ARGB int at this moment, and the view keeps that
        // int. The same lookup is repeated for each code-built block.
        textView10.setTextColor(getResources().getColor(R.color.black));
        // COMPLEX_UNIT_DIP scales with screen density but not with the user's font-size setting.
        // For example, 15 dip on a density-2.0 screen is 30 px whatever the system font scale is.
        textView10.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        textView10.setText("        您使用或继续使用我们的服务，即意味着同意我们按照本《隐私政策》收集、使用、储存和分享您的相关信息。");
        // Appends the view as the last child of content_rl. Its position comes from the BELOW
        // rule; its index only affects drawing order.
        relativeLayout.addView(textView10);

        TextView textView11 = new TextView(this);
        textView11.setId(R.id.privacy_content_tv5);
        RelativeLayout.LayoutParams llpTextView11 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llpTextView11.setMargins(0, 10, 0, 0);
        llpTextView11.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv4);
        textView11.setLayoutParams(llpTextView11);
        textView11.setTextColor(getResources().getColor(R.color.black));
        textView11.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // The contact address inside this paragraph is plain text. This view gets no movement
        // method and no autolink setting, so the address is not tappable.
        textView11.setText("        如对本《隐私政策》或相关事宜有任何问题，请通过privacy@contact.example与我们联系。");
        relativeLayout.addView(textView11);

        TextView textView12 = new TextView(this);
        textView12.setId(R.id.privacy_content_tv6);
        RelativeLayout.LayoutParams llpTextView12 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llpTextView12.setMargins(0, 10, 0, 0);
        llpTextView12.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv5);
        textView12.setLayoutParams(llpTextView12);
        textView12.setTextColor(getResources().getColor(R.color.black));
        textView12.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // A single space still lays out as one line of text. The view therefore serves as a blank
        // spacer row between sections while keeping an id that the next block anchors to.
        textView12.setText(" ");
        relativeLayout.addView(textView12);

        TextView textView13 = new TextView(this);
        textView13.setId(R.id.privacy_content_tv7);
        RelativeLayout.LayoutParams llpTextView13 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llpTextView13.setMargins(0, 10, 0, 0);
        llpTextView13.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv6);
        textView13.setLayoutParams(llpTextView13);
        textView13.setTextColor(getResources().getColor(R.color.black));
        textView13.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // A section heading is the same template plus a bold typeface. No larger size is set, so
        // headings differ from body text only in weight.
        textView13.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView13.setText("我们可能收集的信息");
        relativeLayout.addView(textView13);

        TextView textView14 = new TextView(this);
        textView14.setId(R.id.privacy_content_tv8);
        RelativeLayout.LayoutParams llpTextView14 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llpTextView14.setMargins(0, 10, 0, 0);
        llpTextView14.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv7);
        textView14.setLayoutParams(llpTextView14);
        textView14.setTextColor(getResources().getColor(R.color.black));
        textView14.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // Body paragraphs in this section start with spaces as an indent, while the sub-headings
        // and list-style lines below start flush left. That leading whitespace is the only cue
        // separating the two kinds of line.
        textView14.setText("        我们提供服务时，可能会收集、储存和使用下列与您有关的信息。如果您不提供相关信息，可能无法享受我们提供的某些服务，或者无法达到相关服务拟达到的效果。");
        relativeLayout.addView(textView14);

        TextView textView15 = new TextView(this);
        textView15.setId(R.id.privacy_content_tv9);
        RelativeLayout.LayoutParams llpTextView15 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llpTextView15.setMargins(0, 10, 0, 0);
        llpTextView15.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv8);
        textView15.setLayoutParams(llpTextView15);
        textView15.setTextColor(getResources().getColor(R.color.black));
        textView15.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // This sub-heading has no bold and no indent. It is told apart from the indented line
        // under it only by that missing leading whitespace.
        textView15.setText("您提供的信息");
        relativeLayout.addView(textView15);

        TextView textView16 = new TextView(this);
        // The id naming switches from the tvN pattern to tv_N here. The chain does not depend on
        // names following a sequence, only on each BELOW rule naming the id of the view directly
        // above.
        textView16.setId(R.id.privacy_content_tv_10);
        RelativeLayout.LayoutParams llpTextView16 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llpTextView16.setMargins(0, 10, 0, 0);
        llpTextView16.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv9);
        textView16.setLayoutParams(llpTextView16);
        textView16.setTextColor(getResources().getColor(R.color.black));
        textView16.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        textView16.setText("      您通过我们的服务向其他方提供的共享信息，以及您使用我们的服务时所储存的信息");
        relativeLayout.addView(textView16);

        TextView textView17 = new TextView(this);
        textView17.setId(R.id.privacy_content_tv_11);
        RelativeLayout.LayoutParams llpTextView17 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llpTextView17.setMargins(0, 10, 0, 0);
        llpTextView17.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_10);
        textView17.setLayoutParams(llpTextView17);
        textView17.setTextColor(getResources().getColor(R.color.black));
        textView17.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        textView17.setText("其他方分享的您的信息");
        relativeLayout.addView(textView17);

        TextView textView18 = new TextView(this);
        textView18.setId(R.id.privacy_content_tv_12);
        RelativeLayout.LayoutParams llpTextView18 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llpTextView18.setMargins(0, 10, 0, 0);
        llpTextView18.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_11);
        textView18.setLayoutParams(llpTextView18);
        textView18.setTextColor(getResources().getColor(R.color.black));
        textView18.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        textView18.setText("      其他方使用我们的服务时所提供有关您的共享信息");
        relativeLayout.addView(textView18);

        TextView textView19 = new TextView(this);
        textView19.setId(R.id.privacy_content_tv_13);
        RelativeLayout.LayoutParams llpTextView19 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llpTextView19.setMargins(0, 10, 0, 0);
        llpTextView19.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_12);
        textView19.setLayoutParams(llpTextView19);
        textView19.setTextColor(getResources().getColor(R.color.black));
        textView19.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        textView19.setText("我们获取的您的信息");
        relativeLayout.addView(textView19);

        TextView textView20 = new TextView(this);
        textView20.setId(R.id.privacy_content_tv_14);
        RelativeLayout.LayoutParams llpTextView20 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llpTextView20.setMargins(0, 10, 0, 0);
        llpTextView20.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_13);
        textView20.setLayoutParams(llpTextView20);
        textView20.setTextColor(getResources().getColor(R.color.black));
        textView20.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        textView20.setText("      您使用服务时我们或者其他方可能收集如下信息：");
        relativeLayout.addView(textView20);

        TextView textView21 = new TextView(this);
        textView21.setId(R.id.privacy_content_tv_15);
        RelativeLayout.LayoutParams llpTextView21 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llpTextView21.setMargins(0, 10, 0, 0);
        llpTextView21.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_14);
        textView21.setLayoutParams(llpTextView21);
        textView21.setTextColor(getResources().getColor(R.color.black));
        textView21.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // Introduces the list of collected data types that follows. The items carry no bullet
        // characters; each is its own view, so adding or removing an item means editing the chain
        // around it.
        textView21.setText("日志信息，指您使用我们的服务时，系统可能通过我们自己的统计或其他方式自动采集的技术信息，包括：");
        relativeLayout.addView(textView21);

        TextView textView22 = new TextView(this);
        textView22.setId(R.id.privacy_content_tv_16);
        RelativeLayout.LayoutParams llpTextView22 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llpTextView22.setMargins(0, 10, 0, 0);
        llpTextView22.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_15);
        textView22.setLayoutParams(llpTextView22);
        textView22.setTextColor(getResources().getColor(R.color.black));
        textView22.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        textView22.setText("设备或软件信息，例如您的移动设备、网页浏览器或用于接入我们服务的其他程序所提供的配置信息、您的IP地址和移动设备所用的版本和设备识别码；");
        relativeLayout.addView(textView22);

        TextView textView23 = new TextView(this);
        textView23.setId(R.id.privacy_content_tv_17);
        RelativeLayout.LayoutParams llpTextView23 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llpTextView23.setMargins(0, 10, 0, 0);
        llpTextView23.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_16);
        textView23.setLayoutParams(llpTextView23);
        textView23.setTextColor(getResources().getColor(R.color.black));
        textView23.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        textView23.setText("在使用我们服务时搜索或浏览的信息，例如您使用的网页搜索词语、访问的社交媒体页面url地址，以及您在使用我们服务时浏览或要求提供的其他信息和内容详情；");
        relativeLayout.addView(textView23);

        TextView textView24 = new TextView(this);
        textView24.setId(R.id.privacy_content_tv_18);
        RelativeLayout.LayoutParams llpTextView24 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llpTextView24.setMargins(0, 10, 0, 0);
        llpTextView24.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_17);
        textView24.setLayoutParams(llpTextView24);
        textView24.setTextColor(getResources().getColor(R.color.black));
        textView24.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        textView24.setText("有关您曾使用的移动应用（APP）和其他软件的信息，以及您曾经使用该等移动应用和软件的信息；");
        relativeLayout.addView(textView24);

        TextView textView241 = new TextView(this);
        // This block and the next two form a disclosure about a third-party ad SDK. They use ids
        // tv_201 to tv_203 and are inserted between tv_18 and tv_20 in the chain.
        textView241.setId(R.id.privacy_content_tv_201);
        RelativeLayout.LayoutParams llpTextView241 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llpTextView241.setMargins(0, 10, 0, 0);
        llpTextView241.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_18);
        textView241.setLayoutParams(llpTextView241);
        textView241.setTextColor(getResources().getColor(R.color.black));
        textView241.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // Names the SDK and the device identifiers it may read. This is fixed text with no runtime
        // check of what the SDK actually collects.
        textView241.setText("第三方SDK名称，我们使用了腾讯优量汇，其可能会获取设备IMEI与MAC地址信息，主要目的是提供商业化效果广告投放资源，该合作伙伴已通过信息安全等级保护（三级）。");
        relativeLayout.addView(textView241);


        TextView textView242 = new TextView(this);
        textView242.setId(R.id.privacy_content_tv_202);
        RelativeLayout.LayoutParams llpTextView242 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llpTextView242.setMargins(0, 10, 0, 0);
        llpTextView242.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_201);
        textView242.setLayoutParams(llpTextView242);
        textView242.setTextColor(getResources().getColor(R.color.black));
        textView242.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        textView242.setText("为了您更好地了解腾讯优量汇SDK采集的数据类型及用途，以及如何保护您的个人信息，您可访问以下链接来了解腾讯优量汇隐私政策：");
        relativeLayout.addView(textView242);

        TextView textView243 = new TextView(this);
        textView243.setId(R.id.privacy_content_tv_203);
        RelativeLayout.LayoutParams llpTextView243 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llpTextView243.setMargins(0, 10, 0, 0);
        llpTextView243.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_202);
        textView243.setLayoutParams(llpTextView243);
        textView243.setTextColor(getResources().getColor(R.color.black));
        textView243.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // The plain-text address placed here is temporary. The block at the end of onCreate
        // replaces it with an HTML anchor to the same address and makes it clickable.
        textView243.setText("https://imgcache.qq.com/gdt/cdn/adn/uniondoc/ylh_sdk_privacy_statement.html");
        relativeLayout.addView(textView243);

        // Although named textView20_1, this view is anchored to privacy_content_tv_203, the link
        // row. That keeps the chain continuous after the three SDK rows inserted above it.
        TextView textView20_1 = new TextView(this);
        textView20_1.setId(R.id.privacy_content_tv_20);
        RelativeLayout.LayoutParams llpTextView20_1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llpTextView20_1.setMargins(0, 10, 0, 0);
        llpTextView20_1.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_203);
        textView20_1.setLayoutParams(llpTextView20_1);
        textView20_1.setTextColor(getResources().getColor(R.color.black));
        textView20_1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        textView20_1.setText("APP产品信息");
        relativeLayout.addView(textView20_1);

        TextView textView20_2 = new TextView(this);
        textView20_2.setId(R.id.privacy_content_tv_21);
        RelativeLayout.LayoutParams llpTextView20_2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llpTextView20_2.setMargins(0, 10, 0, 0);
        llpTextView20_2.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_20);
        textView20_2.setLayoutParams(llpTextView20_2);
        textView20_2.setTextColor(getResources().getColor(R.color.black));
        textView20_2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // The string starts with the app_name string resource, so this line follows whatever name
        // the build's resources define. The studio name in the signature further down is
        // hard-coded instead.
        textView20_2.setText(getResources().getString(R.string.app_name) + " APP可能涉及到的获取信息权限，以及使用目的范围如下：");
        relativeLayout.addView(textView20_2);

        TextView textView20_3 = new TextView(this);
        textView20_3.setId(R.id.privacy_content_tv_22);
        RelativeLayout.LayoutParams llpTextView20_3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llpTextView20_3.setMargins(0, 10, 0, 0);
        llpTextView20_3.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_21);
        textView20_3.setLayoutParams(llpTextView20_3);
        textView20_3.setTextColor(getResources().getColor(R.color.black));
        textView20_3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // Each permission line pairs what is accessed with its stated purpose. This is display
        // text only; nothing here requests or checks a permission.
        textView20_3.setText("访问网络wifi，目的：检查更新或者请求数据服务；");
        relativeLayout.addView(textView20_3);

        TextView textView20_4 = new TextView(this);
        // The id jumps from tv_22 to tv_25, and the following block anchors to tv_25. The chain
        // stays unbroken because each rule names the real id of the view above, whatever its
        // number.
        textView20_4.setId(R.id.privacy_content_tv_25);
        RelativeLayout.LayoutParams llpTextView20_4 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llpTextView20_4.setMargins(0, 10, 0, 0);
        llpTextView20_4.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_22);
        textView20_4.setLayoutParams(llpTextView20_4);
        textView20_4.setTextColor(getResources().getColor(R.color.black));
        textView20_4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        textView20_4.setText("访问电话状态，目的：获得手机设备的唯一标识用于统计服务。");
        relativeLayout.addView(textView20_4);

        TextView textView25 = new TextView(this);
        textView25.setId(R.id.privacy_content_tv_26);
        RelativeLayout.LayoutParams llpTextView25 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llpTextView25.setMargins(0, 10, 0, 0);
        llpTextView25.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_25);
        textView25.setLayoutParams(llpTextView25);
        textView25.setTextColor(getResources().getColor(R.color.black));
        textView25.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // Another single-space spacer. It separates the permission list from the next bold heading
        // and holds id tv_26 for that heading's BELOW rule.
        textView25.setText(" ");
        relativeLayout.addView(textView25);

        TextView textView26 = new TextView(this);
        textView26.setId(R.id.privacy_content_tv_27);
        RelativeLayout.LayoutParams llpTextView26 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llpTextView26.setMargins(0, 10, 0, 0);
        llpTextView26.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_26);
        textView26.setLayoutParams(llpTextView26);
        textView26.setTextColor(getResources().getColor(R.color.black));
        textView26.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        textView26.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView26.setText("我们可能如何收集信息");
        relativeLayout.addView(textView26);


        TextView textView27 = new TextView(this);
        textView27.setId(R.id.privacy_content_tv_28);
        RelativeLayout.LayoutParams llpTextView27 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llpTextView27.setMargins(0, 10, 0, 0);
        llpTextView27.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_27);
        textView27.setLayoutParams(llpTextView27);
        textView27.setTextColor(getResources().getColor(R.color.black));
        textView27.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // This paragraph names a third-party statistics service as a source of log data. Like the
        // other disclosures it is fixed text and is not tied to any runtime setting.
        textView27.setText("      我们或我们的第三方合作伙伴，可能通过百度统计收集和使用您的信息，并将该等信息储存为日志信息，并用于为您提供更更好的用户体验和服务。");
        relativeLayout.addView(textView27);

        TextView textView28 = new TextView(this);
        textView28.setId(R.id.privacy_content_tv_29);
        RelativeLayout.LayoutParams llpTextView28 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llpTextView28.setMargins(0, 10, 0, 0);
        llpTextView28.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_28);
        textView28.setLayoutParams(llpTextView28);
        textView28.setTextColor(getResources().getColor(R.color.black));
        textView28.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        textView28.setText(" ");
        relativeLayout.addView(textView28);

        TextView textView29 = new TextView(this);
        textView29.setId(R.id.privacy_content_tv_30);
        RelativeLayout.LayoutParams llpTextView29 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llpTextView29.setMargins(0, 10, 0, 0);
        llpTextView29.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_29);
        textView29.setLayoutParams(llpTextView29);
        textView29.setTextColor(getResources().getColor(R.color.black));
        textView29.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        textView29.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView29.setText("我们可能如何使用信息");
        relativeLayout.addView(textView29);


        TextView textView30 = new TextView(this);
        textView30.setId(R.id.privacy_content_tv_31);
        RelativeLayout.LayoutParams llpTextView30 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llpTextView30.setMargins(0, 10, 0, 0);
        llpTextView30.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_30);
        textView30.setLayoutParams(llpTextView30);
        textView30.setTextColor(getResources().getColor(R.color.black));
        textView30.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // Lead-in for the list of uses below. It carries the body-paragraph indent, while the list
        // items after it start flush left.
        textView30.setText("      我们可能将在向您提供服务的过程之中所收集的信息用作下列用途：");
        relativeLayout.addView(textView30);


        TextView textView31 = new TextView(this);
        textView31.setId(R.id.privacy_content_tv_32);
        RelativeLayout.LayoutParams llpTextView31 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llpTextView31.setMargins(0, 10, 0, 0);
        llpTextView31.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_31);
        textView31.setLayoutParams(llpTextView31);
        textView31.setTextColor(getResources().getColor(R.color.black));
        textView31.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        textView31.setText("向您提供服务；");
        relativeLayout.addView(textView31);

        TextView textView32 = new TextView(this);
        textView32.setId(R.id.privacy_content_tv_33);
        RelativeLayout.LayoutParams llpTextView32 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llpTextView32.setMargins(0, 10, 0, 0);
        llpTextView32.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_32);
        textView32.setLayoutParams(llpTextView32);
        textView32.setTextColor(getResources().getColor(R.color.black));
        textView32.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        textView32.setText("帮助我们设计新服务，改善我们现有服务；");
        relativeLayout.addView(textView32);

        TextView textView33 = new TextView(this);
        textView33.setId(R.id.privacy_content_tv_34);
        RelativeLayout.LayoutParams llpTextView33 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llpTextView33.setMargins(0, 10, 0, 0);
        llpTextView33.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_33);
        textView33.setLayoutParams(llpTextView33);
        textView33.setTextColor(getResources().getColor(R.color.black));
        textView33.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        textView33.setText("使我们更加了解您如何接入和使用我们的服务，从而针对性地回应您的更好需求，例如语言设定、位置设定、更好的帮助服务和指示，或对您和其他用户作出其他方面的回应；");
        relativeLayout.addView(textView33);

        TextView textView34 = new TextView(this);
        textView34.setId(R.id.privacy_content_tv_35);
        RelativeLayout.LayoutParams llpTextView34 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llpTextView34.setMargins(0, 10, 0, 0);
        llpTextView34.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_34);
        textView34.setLayoutParams(llpTextView34);
        textView34.setTextColor(getResources().getColor(R.color.black));
        textView34.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // Empty text, yet the view still takes a place in the chain. The next block anchors to its
        // id tv_35, so removing this view means re-pointing that rule to tv_34.
        textView34.setText("");
        relativeLayout.addView(textView34);

        TextView textView35 = new TextView(this);
        textView35.setId(R.id.privacy_content_tv_36);
        RelativeLayout.LayoutParams llpTextView35 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llpTextView35.setMargins(0, 10, 0, 0);
        llpTextView35.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_35);
        textView35.setLayoutParams(llpTextView35);
        textView35.setTextColor(getResources().getColor(R.color.black));
        textView35.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // A second empty view, chained the same way. The block after it anchors to tv_36.
        textView35.setText("");
        relativeLayout.addView(textView35);


        TextView textView36 = new TextView(this);
        textView36.setId(R.id.privacy_content_tv_37);
        RelativeLayout.LayoutParams llpTextView36 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llpTextView36.setMargins(0, 10, 0, 0);
        llpTextView36.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_36);
        textView36.setLayoutParams(llpTextView36);
        textView36.setTextColor(getResources().getColor(R.color.black));
        textView36.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        textView36.setText("软件认证或管理软件升级；");
        relativeLayout.addView(textView36);


        TextView textView37 = new TextView(this);
        textView37.setId(R.id.privacy_content_tv_38);
        RelativeLayout.LayoutParams llpTextView37 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llpTextView37.setMargins(0, 10, 0, 0);
        llpTextView37.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_37);
        textView37.setLayoutParams(llpTextView37);
        textView37.setTextColor(getResources().getColor(R.color.black));
        textView37.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        textView37.setText("让您参与有关我们产品和服务的调查；");
        relativeLayout.addView(textView37);

        TextView textView38 = new TextView(this);
        textView38.setId(R.id.privacy_content_tv_39);
        RelativeLayout.LayoutParams llpTextView38 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llpTextView38.setMargins(0, 10, 0, 0);
        llpTextView38.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_38);
        textView38.setLayoutParams(llpTextView38);
        textView38.setTextColor(getResources().getColor(R.color.black));
        textView38.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // Long text still wraps inside the screen. RelativeLayout measures a wrap-content child
        // with its own width as the upper limit, so the view grows downward rather than past the
        // right edge.
        textView38.setText("为了让您有更好的体验、改善我们的服务或您同意的其他用途，在符合相关法律法规的前提下，我们可能将通过某一项服务所收集的信息，以汇集信息或者更好的方式，用于我们的其他服务。例如，在您使用我们的一项服务时所收集的信息，如果我们在相关服务中提供了相应选项，您也可以授权我们将该服务所提供和储存的信息用于我们的其他服务。");
        relativeLayout.addView(textView38);

        TextView textView39 = new TextView(this);
        textView39.setId(R.id.privacy_content_tv_40);
        RelativeLayout.LayoutParams llpTextView39 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llpTextView39.setMargins(0, 10, 0, 0);
        llpTextView39.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_39);
        textView39.setLayoutParams(llpTextView39);
        textView39.setTextColor(getResources().getColor(R.color.black));
        textView39.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        textView39.setText(" ");
        relativeLayout.addView(textView39);

        TextView textView40 = new TextView(this);
        textView40.setId(R.id.privacy_content_tv_41);
        RelativeLayout.LayoutParams llpTextView40 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llpTextView40.setMargins(0, 10, 0, 0);
        llpTextView40.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_40);
        textView40.setLayoutParams(llpTextView40);
        textView40.setTextColor(getResources().getColor(R.color.black));
        textView40.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        textView40.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView40.setText("隐私政策保障");
        relativeLayout.addView(textView40);


        TextView textView41 = new TextView(this);
        textView41.setId(R.id.privacy_content_tv_42);
        RelativeLayout.LayoutParams llpTextView41 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llpTextView41.setMargins(0, 10, 0, 0);
        llpTextView41.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_41);
        textView41.setLayoutParams(llpTextView41);
        textView41.setTextColor(getResources().getColor(R.color.black));
        textView41.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // Opens the list of exceptions to sharing. The items follow as separate flush-left views
        // in the same chain.
        textView41.setText("      我们仅在本《隐私政策》所述目的所必需的期间和法律法规要求的时限内保留您的个人信息。除以下情形之外，未经您同意，本公司不会与任何第三方分享您的个人信息：");
        relativeLayout.addView(textView41);

        TextView textView42 = new TextView(this);
        textView42.setId(R.id.privacy_content_tv_43);
        RelativeLayout.LayoutParams llpTextView42 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llpTextView42.setMargins(0, 10, 0, 0);
        llpTextView42.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_42);
        textView42.setLayoutParams(llpTextView42);
        textView42.setTextColor(getResources().getColor(R.color.black));
        textView42.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        textView42.setText("由于您将设备密码告知他人或与他人共享设备，由此导致的任何个人资料泄露；");
        relativeLayout.addView(textView42);


        TextView textView43 = new TextView(this);
        textView43.setId(R.id.privacy_content_tv_44);
        RelativeLayout.LayoutParams llpTextView43 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llpTextView43.setMargins(0, 10, 0, 0);
        llpTextView43.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_43);
        textView43.setLayoutParams(llpTextView43);
        textView43.setTextColor(getResources().getColor(R.color.black));
        textView43.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        textView43.setText("任何黑客政击、计算机病毒侵入或发作、政府部门管制和其他不可抗力等造成的个人资料泄露、丢失、被盗用或被窜改等；");
        relativeLayout.addView(textView43);


        TextView textView44 = new TextView(this);
        textView44.setId(R.id.privacy_content_tv_45);
        RelativeLayout.LayoutParams llpTextView44 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llpTextView44.setMargins(0, 10, 0, 0);
        llpTextView44.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_44);
        textView44.setLayoutParams(llpTextView44);
        textView44.setTextColor(getResources().getColor(R.color.black));
        textView44.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        textView44.setText("遵守适用的法律法规；");
        relativeLayout.addView(textView44);


        TextView textView45 = new TextView(this);
        textView45.setId(R.id.privacy_content_tv_46);
        RelativeLayout.LayoutParams llpTextView45 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llpTextView45.setMargins(0, 10, 0, 0);
        llpTextView45.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_45);
        textView45.setLayoutParams(llpTextView45);
        textView45.setTextColor(getResources().getColor(R.color.black));
        textView45.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        textView45.setText("遵守法院命令或其他法律程序的规定；");
        relativeLayout.addView(textView45);

        TextView textView46 = new TextView(this);
        textView46.setId(R.id.privacy_content_tv_47);
        RelativeLayout.LayoutParams llpTextView46 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llpTextView46.setMargins(0, 10, 0, 0);
        llpTextView46.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_46);
        textView46.setLayoutParams(llpTextView46);
        textView46.setTextColor(getResources().getColor(R.color.black));
        textView46.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        textView46.setText("遵守相关政府机关的要求；");
        relativeLayout.addView(textView46);

        TextView textView47 = new TextView(this);
        textView47.setId(R.id.privacy_content_tv_48);
        RelativeLayout.LayoutParams llpTextView47 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llpTextView47.setMargins(0, 10, 0, 0);
        llpTextView47.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_47);
        textView47.setLayoutParams(llpTextView47);
        textView47.setTextColor(getResources().getColor(R.color.black));
        textView47.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        textView47.setText("为遵守适用的法律法规、维护社会公共利益所合理必需的用途。");
        relativeLayout.addView(textView47);


        TextView textView48 = new TextView(this);
        textView48.setId(R.id.privacy_content_tv_49);
        RelativeLayout.LayoutParams llpTextView48 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llpTextView48.setMargins(0, 10, 0, 0);
        llpTextView48.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_48);
        textView48.setLayoutParams(llpTextView48);
        textView48.setTextColor(getResources().getColor(R.color.black));
        textView48.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // A spacer row that separates the last list item from the right-aligned signature below.
        textView48.setText(" ");
        relativeLayout.addView(textView48);


        TextView textView49 = new TextView(this);
        textView49.setId(R.id.privacy_content_tv_50);
        // MATCH_PARENT width is what makes the RIGHT gravity set below visible. With WRAP_CONTENT
        // the view would be only as wide as its text and would sit at the left edge like the other
        // rows.
        RelativeLayout.LayoutParams llpTextView49 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llpTextView49.setMargins(0, 10, 0, 0);
        llpTextView49.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_49);
        textView49.setLayoutParams(llpTextView49);
        textView49.setTextColor(getResources().getColor(R.color.black));
        textView49.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        textView49.setText("示例应用工作室");
        // Gravity aligns the text inside the view's own bounds. Combined with the full-width
        // params above, this puts the studio name flush right.
        textView49.setGravity(Gravity.RIGHT);
        relativeLayout.addView(textView49);


        TextView textView50 = new TextView(this);
        textView50.setId(R.id.privacy_content_tv_51);
        RelativeLayout.LayoutParams llpTextView50 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llpTextView50.setMargins(0, 10, 0, 0);
        llpTextView50.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_50);
        textView50.setLayoutParams(llpTextView50);
        textView50.setTextColor(getResources().getColor(R.color.black));
        textView50.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // A trailing spacer that leaves a line of room under the signature at the bottom of the
        // content.
        textView50.setText(" ");
        relativeLayout.addView(textView50);

        // Looked up again by id instead of reusing textView243. This works because that view was
        // added to content_rl earlier in this method, and findViewById searches the attached view
        // tree.
        TextView sdkPrivacyLink = findViewById(R.id.privacy_content_tv_203);
        // Sets the view's base text color. How the link part is drawn is decided by the link span
        // applied on the next line.
        sdkPrivacyLink.setTextColor(Color.RED);
        // Html.fromHtml turns the anchor markup into a Spanned whose visible text is the address
        // and which carries a URL span targeting it. The address appears twice, once as the href
        // and once as the shown text, so both copies must be changed together.
        sdkPrivacyLink.setText(Html.fromHtml("<a href=\"" + "https://imgcache.qq.com/gdt/cdn/adn/uniondoc/ylh_sdk_privacy_statement.html" + "\">" + "https://imgcache.qq.com/gdt/cdn/adn/uniondoc/ylh_sdk_privacy_statement.html" + "</a>"));
        // Without LinkMovementMethod the URL span is drawn but taps on it are ignored. With it, a
        // tap on the span fires the span's click, which hands the address to the system to open.
        // getInstance returns a shared object, so no per-view state is created here.
        sdkPrivacyLink.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
