/*
 * Lists achievements: an `Achievements` controller supplies the list, an `AchievementAdapter`
 * renders it with the `achievement_item` row layout, and tapping a row shows its text in a short
 * toast.
 */
package com.priroren.sketchwars.activities;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.priroren.sketchwars.Achievement;
import com.priroren.sketchwars.AchievementAdapter;
import com.priroren.sketchwars.Achievements;
import com.priroren.sketchwars.light.R;

import java.util.List;

public class AchievementsActivity extends ListActivity {
  ListView lvAchievements;
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    // This must come before `setListAdapter`, because `ListActivity` attaches its content view
    // there, and Android throws if a window feature is requested after content is added.
    requestWindowFeature(Window.FEATURE_LEFT_ICON);
    
    Achievements achievementController = new Achievements(this);
    List<Achievement> itemList = achievementController.getAchievements();
    setListAdapter(new AchievementAdapter(this, R.layout.achievement_item, itemList));
    
    getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.menu_cup);
    
    lvAchievements = getListView();
    lvAchievements.setTextFilterEnabled(true);
    
    lvAchievements.setOnItemClickListener(new OnItemClickListener() {
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
      {
        // The cast requires each row view to be a `TextView`; a row layout with another root type
        // would throw `ClassCastException` here.
        Toast.makeText(getApplicationContext(), ((TextView) view).getText(), Toast.LENGTH_SHORT).show();
      }
    });
  }
}
