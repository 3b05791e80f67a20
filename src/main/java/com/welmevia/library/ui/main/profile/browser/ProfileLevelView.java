/*
 * Displays one user level as a row: the level number, title, the offer count needed, the bonus
 * percent and an icon. The constructor inflates the layout into this LinearLayout and caches the
 * child views, which bind() later fills from a UserLevel. The isEarned flag picks either the
 * normal or the disabled icon.
 */
package com.welmevia.library.ui.main.profile.browser;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welmevia.library.R;
import com.welmevia.library.data.orm.greendao.model.UserLevel;

import java.text.DecimalFormat;

public class ProfileLevelView extends LinearLayout{

    private ImageView icon;
    private TextView level, levelName, offersDone, levelBonus;

    public ProfileLevelView(Context context) {
        super(context);

        // Inflating with this as the root attaches the layout's children to this view, so the
        // findViewById calls below can find them.
        inflate(context, R.layout.v_profile_level, this);

        // The icon uses the platform id android.R.id.icon, while the other views use ids from the
        // library's R.
        icon = (ImageView) findViewById(android.R.id.icon);
        level = (TextView) findViewById(R.id.level);
        levelName = (TextView) findViewById(R.id.level_name);
        offersDone = (TextView) findViewById(R.id.offers_done);
        levelBonus = (TextView) findViewById(R.id.level_bonus);
    }

    public void bind(UserLevel userLevel, boolean isEarned){

        long userLevelId = userLevel.getId();

        // The level id is used as the shown level number, passed as the format argument of the
        // user_level string.
        level.setText(getResources().getString(R.string.user_level, userLevelId));
        levelName.setText(userLevel.getTitle());
        // getMinOffers is used twice: once to choose the plural form and once as the number put
        // into it, so a level needing 5 offers gets the form for 5 with 5 filled in.
        offersDone.setText("Скачал "+ getResources().getQuantityString(R.plurals.plurals_offer, userLevel.getMinOffers(), userLevel.getMinOffers()));
        // The "#.#" pattern shows at most one decimal digit and drops a trailing zero, so a bonus
        // of 5.0 prints as 5 and 12.34 as 12.3.
        DecimalFormat decimalFormat = new DecimalFormat("#.#");
        levelBonus.setText("бонус: "+decimalFormat.format(userLevel.getBonus())+"%");

        // Only ids 1 through 8 set an icon; any other id leaves the ImageView showing whatever it
        // had before.
        if(userLevelId==1){
            icon.setImageResource(isEarned?R.drawable.level_icon_1:R.drawable.level_icon_1_disabled);
        } else if (userLevelId==2){
            icon.setImageResource(isEarned?R.drawable.level_icon_2:R.drawable.level_icon_2_disabled);
        } else if (userLevelId==3){
            icon.setImageResource(isEarned?R.drawable.level_icon_3:R.drawable.level_icon_3_disabled);
        } else if (userLevelId==4){
            icon.setImageResource(isEarned?R.drawable.level_icon_4:R.drawable.level_icon_4_disabled);
        } else if (userLevelId==5){
            icon.setImageResource(isEarned?R.drawable.level_icon_5:R.drawable.level_icon_5_disabled);
        } else if (userLevelId==6){
            icon.setImageResource(isEarned?R.drawable.level_icon_6:R.drawable.level_icon_6_disabled);
        } else if (userLevelId==7){
            icon.setImageResource(isEarned?R.drawable.level_icon_7:R.drawable.level_icon_7_disabled);
        } else if (userLevelId==8){
            icon.setImageResource(isEarned?R.drawable.level_icon_8:R.drawable.level_icon_8_disabled);
        }

    }
}
