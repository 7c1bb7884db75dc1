/*
 * Lets the user browse a three-level hierarchy of areas and pick areas, keeping the picks in a
 * PlaceAdFullAreaSet taken from the "areas" intent extra or started empty. onCreate wires the
 * back, next and title views to listeners, then runs an AreaLoadTask for level 0 whose callback
 * stores the areas and fills level0List. level1Callback and level2Callback are kept in fields and,
 * on a non-empty result, fill level1List and level2List the same way. Each adapter copies the
 * chosen areas of its level from fullAreaSet when it is built, so a list shows changed picks only
 * after it gets a new adapter. Loads are registered in taskHolder and cancelled in onStop.
 */
package com.ralletix.ui.screen.legacy;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ralletix.model.business.Parameters;
import com.ralletix.model.business.PlaceAdArea;
import com.ralletix.model.business.PlaceAdFullArea;
import com.ralletix.model.business.PlaceAdFullAreaSet;
import com.ralletix.spareroomuk.R;

import java.util.Collection;
import java.util.TreeSet;

import unnamed.AreaLoadCallback;
import unnamed.AreaLoadTask;
import unnamed.AppContext2;
import unnamed.Level0ItemClickListener;
import unnamed.Level0TitleClickListener;
import unnamed.Level1BackClickListener;
import unnamed.Level1ItemClickListener;
import unnamed.Level1TitleClickListener;
import unnamed.Level2BackClickListener;
import unnamed.Level2SelectedClickListener;
import unnamed.Level2UnselectedClickListener;
import unnamed.LocaleHelper;
import unnamed.NextClickListener;
import unnamed.BackClickListener;
import unnamed.TaskHolder;
import unnamed.TextInputErrorHelper;
import unnamed.AppContainer;
import unnamed.NetworkStateObserver;
import android.text.TextUtils;

public class PlaceAdAreasActivity extends AppContext2 {

   public static final int DEFAULT_POSITION = 0;

   public final PlaceAdFullArea selectedAreaSet = new PlaceAdFullArea();
   /**
    * One slot per level (0, 1, 2); showLevel0 clears slot 0 and showLevel1 clears slot 1 when the
    * user goes back to that level.
    */
   public final View[] chosenViews              = new View[]{ null, null, null };

   public TextView            level0Title;
   public TextView            level1Title;
   public TextView            level0Separator;
   public ListView            level0List;
   public ListView            level1List;
   public ListView            level2List;
   public LinearLayout        levelContainer;
   public CoordinatorLayout   rootLayout;
   public TaskHolder          taskHolder;
   /**
    * Set only by Level0LoadCallback on a non-empty result; showLevel0 builds an adapter from it,
    * and that adapter calls toArray, so showLevel0 needs a successful level 0 load first or it
    * throws a NullPointerException.
    */
   public Collection<PlaceAdArea> level0Areas;
   /**
    * Set only by Level1LoadCallback on a non-empty result and needed by showLevel1 for the same
    * reason.
    */
   public Collection<PlaceAdArea> level1Areas;

   /**
    * Never null after onCreate, because a missing intent extra is replaced by an empty set; all
    * three adapters read per-level sets and counts from it.
    */
   public PlaceAdFullAreaSet     fullAreaSet    = null;
   /**
    * May be null: showErrorMessage skips its offline check in that case, but
    * showNoConnectionIfOffline dereferences it, so that method needs it set first.
    */
   public NetworkStateObserver   networkChecker;
   public Level2LoadCallback     level2Callback;
   public Level1LoadCallback     level1Callback;

   @Override
   public void onBackPressed () {

      // Always set the result code to zero.
      setResult( 0 );

      backHandler.handleBack();
   }

   @Override
   public void onCreate ( Bundle savedInstanceState ) {
      super.onCreate( savedInstanceState );

      setContentView( R.layout.place_ad_wanted_areas_looking_in_list );

      levelContainer = (LinearLayout) findViewById( R.id.place_ad_wanted_areas_llLevel );
      level0List = (ListView) findViewById( R.id.place_ad_wanted_areas_looking_in_list_lvLevel0 );
      level1List = (ListView) findViewById( R.id.place_ad_wanted_areas_looking_in_list_lvLevel1 );
      level2List = (ListView) findViewById( R.id.place_ad_wanted_areas_looking_in_list_lvLevel2 );

      level0Title = (TextView) findViewById( R.id.place_ad_wanted_areas_tvLevel0 );
      level0Separator = (TextView) findViewById( R.id.place_ad_wanted_areas_tvLevel0Separator );
      level1Title = (TextView) findViewById( R.id.place_ad_wanted_areas_tvLevel1 );

      TextView backBtn = (TextView) findViewById( R.id.btnBack );
      TextView nextBtn = (TextView) findViewById( R.id.btnNext );

      rootLayout = (CoordinatorLayout) findViewById( R.id.container );

      backBtn.setOnClickListener( new BackClickListener( this ) );

      nextBtn.setOnClickListener( new NextClickListener( this ) );

      level0Title.setOnClickListener( new Level0TitleClickListener( this ) );

      level1Title.setOnClickListener( new Level1TitleClickListener( this ) );

      // Only the level 0 callback is local because only the first load in this method uses it; the
      // level 1 and level 2 callbacks live in fields so they outlive onCreate.
      Level0LoadCallback level0Callback = new Level0LoadCallback( level0List );
      level1Callback = new Level1LoadCallback( level1List );
      level2Callback = new Level2LoadCallback( level2List );

      setTitle( getString( R.string.search_areas ) );

      final Intent intent = getIntent();

      // A missing extra gives null, which falls back to an empty set below, so the adapters never
      // call getLevel or count on null.
      final PlaceAdFullAreaSet startingFullAreaSet = (PlaceAdFullAreaSet) intent.getSerializableExtra( "areas" );

      if ( startingFullAreaSet == null ) {

         fullAreaSet = new PlaceAdFullAreaSet();
      }
      else {

         fullAreaSet = startingFullAreaSet;
      }

      taskHolder = new TaskHolder();

      showOptionsLoadingState();

      final Parameters parameters = new Parameters();

      // Asks the task for the top level of the hierarchy; the other levels are filled by the
      // callbacks held in fields.
      parameters.add( "level", "0" );

      AsyncTask<Parameters, Integer, Object> task =
            new AreaLoadTask( AppContainer.Companion.getInstance().getService(), level0Callback );

      task.execute( parameters );

      // Registering the task lets onStop cancel it if the screen stops before the load returns.
      taskHolder.tasks.add( task );

      // Result 0 is Activity.RESULT_CANCELED, so leaving without a later setResult call reports a
      // cancel to the caller.
      setResult( 0 );
   }

   /**
    * The Up button finishes with whatever result is set at that point, which is 0 from onCreate
    * unless other code has changed it.
    */
   @Override
   public boolean onOptionsItemSelected ( MenuItem item ) {

      boolean handled = true;

      switch ( item.getItemId() ) {

         // Respond to the action bar's Up/Home button:
         case android.R.id.home:

            finish();

            break;

         default:
            handled = super.onOptionsItemSelected( item );
      }

      return handled;
   }

   /**
    * Goes back from level 1 to level 0. level1List slides out to the right and becomes GONE when
    * the animation ends, while level0List becomes visible as soon as its slide-in starts, so both
    * are on screen during the transition. The level 0 title and the level container are hidden,
    * and the level 0 slot of chosenViews is cleared.
    */
   public final void showLevel0 () {

      Animation slideOutRight = AnimationUtils.loadAnimation( this, R.anim.slide_out_right );

      slideOutRight.setAnimationListener( new HideOnAnimationEndListener( level1List ) );

      level1List.startAnimation( slideOutRight );

      Animation slideInLeft = AnimationUtils.loadAnimation( this, R.anim.slide_in_left );

      slideInLeft.setAnimationListener( new ShowOnAnimationStartListener( level0List ) );

      level0List.startAnimation( slideInLeft );

      level0Title.setVisibility( View.GONE );
      levelContainer.setVisibility( View.GONE );

      chosenViews[ 0 ] = null;

      // A fresh adapter re-reads fullAreaSet, so counts and highlights changed at deeper levels
      // appear in the level 0 rows.
      level0List.setAdapter( new AreaLevel0Adapter( level0Areas ) );
   }


   /**
    * Goes back from level 2 to level 1 the same way. It hides only the level 1 title and the
    * separator, so the level 0 title and the container stay as they were.
    */
   public final void showLevel1 () {

      Animation slideOutRight = AnimationUtils.loadAnimation( this, R.anim.slide_out_right );

      slideOutRight.setAnimationListener( new HideOnAnimationEndListener( level2List ) );

      level2List.startAnimation( slideOutRight );

      Animation slideInLeft = AnimationUtils.loadAnimation( this, R.anim.slide_in_left );

      slideInLeft.setAnimationListener( new ShowOnAnimationStartListener( level1List ) );

      level1List.startAnimation( slideInLeft );

      level1Title.setVisibility( View.GONE );
      level0Separator.setVisibility( View.GONE );

      chosenViews[ 1 ] = null;

      level1List.setAdapter( new AreaLevel1Adapter( level1Areas ) );
   }


   /**
    * Returns true after showing the "no areas" message when the collection is null or empty, so
    * each load callback can return before storing the areas or touching its list.
    */
   public static boolean showNoAreasIfEmpty ( final PlaceAdAreasActivity caller, final Collection areas ) {

      if ( areas == null || areas.isEmpty() ) {

         caller.showMessage( caller.getString( R.string.no_areas ) );

         return true;
      }

      return false;
   }


   /**
    * Checks run in a fixed order: being offline wins over any server message; otherwise a
    * non-empty message is shown as given; otherwise a generic error is shown. For example, offline
    * with the message "timeout" shows the no-connection text, and online with an empty message
    * shows the generic text.
    */
   public static void showErrorMessage ( PlaceAdAreasActivity caller, String errorMessage ) {

      if ( caller.networkChecker != null && ! caller.networkChecker.isOnline() ) {
         caller.showMessage( caller.getString( R.string.no_connection ) );

         return;
      }

      if ( ! TextUtils.isEmpty( errorMessage ) ) {
         // Checked here because this branch calls TextInputErrorHelper directly instead of going
         // through showMessage, which has the same guard.
         if ( !caller.destroyed ) {
            TextInputErrorHelper.showError( caller.rootLayout, errorMessage );
         }

         return;
      }

      caller.showMessage( caller.getString( R.string.error_message ) );
   }


   /**
    * Reveals the itemRightIcon of a row. A null row, or a row layout without that view, is left
    * unchanged.
    */
   public static void showRightIcon ( PlaceAdAreasActivity caller, final View view ) {

      if ( view != null ) {
         ImageView imageView = (ImageView) view.findViewById( R.id.itemRightIcon );

         if ( imageView != null ) {
            imageView.setVisibility( View.VISIBLE );
         }
      }
   }


   /**
    * Returns true after showing the no-connection message when offline, so a caller can stop
    * there; networkChecker must be non-null.
    */
   public static boolean showNoConnectionIfOffline ( PlaceAdAreasActivity caller ) {

      if ( !caller.networkChecker.isOnline() ) {
         caller.showMessage( caller.getString( R.string.no_connection ) );

         return true;
      }

      return false;
   }


   /**
    * Skips the message once the destroyed flag is set, so nothing is shown on the layout of a
    * torn-down screen.
    */
   public final void showMessage ( String message ) {

      if ( !destroyed ) {
         TextInputErrorHelper.showError( rootLayout, message );
      }
   }

   @Override
   public void onStop () {
      super.onStop();

      // Cancels every task registered in taskHolder, which includes the level 0 load started in
      // onCreate.
      taskHolder.cancelAll();
   }

   /**
    * Animation end listener which hides the view when the animation ends.
    */
   public static class HideOnAnimationEndListener implements Animation.AnimationListener {

      public final View view;

      public HideOnAnimationEndListener ( View view ) {
         this.view = view;
      }

      @Override
      public void onAnimationStart ( Animation animation ) {
         // No-op.
      }

      @Override
      public void onAnimationEnd ( Animation animation ) {
         // GONE rather than INVISIBLE, so the list that slid out takes up no space in the layout
         // afterwards.
         view.setVisibility( View.GONE );
      }

      @Override
      public void onAnimationRepeat ( Animation animation ) {
         // No-op.
      }
   }

   /**
    * Animation start listener which shows the view when the animation starts.
    */
   public static class ShowOnAnimationStartListener implements Animation.AnimationListener {

      public final View view;

      public ShowOnAnimationStartListener ( View v ) {
         this.view = v;
      }

      @Override
      public void onAnimationStart ( Animation animation ) {
         // Shown at the start rather than the end, so the view is visible while it slides in.
         view.setVisibility( View.VISIBLE );
      }

      @Override
      public void onAnimationEnd ( Animation animation ) {
         // No-op.
      }

      @Override
      public void onAnimationRepeat ( Animation animation ) {
         // No-op.
      }
   }

   /**
    * Lists the level 2 areas, preceded by a row that goes back.
    */
   public class AreaLevel2Adapter extends BaseAdapter {

      /**
       * Level 2 picks copied from fullAreaSet when the adapter is built. A TreeSet compares with
       * compareTo, not equals, so contains depends on PlaceAdArea ordering, and adding areas that
       * are not Comparable throws a ClassCastException.
       */
      public final TreeSet<PlaceAdArea> highlightedAreas = new TreeSet<>();
      /**
       * Row i for i > 0 shows areas[i - 1], because row 0 is the back row.
       */
      public final PlaceAdArea[] areas;

      public AreaLevel2Adapter ( final Collection<PlaceAdArea> areas ) {

         this.areas = areas.toArray( new PlaceAdArea[ 0 ] );

         highlightedAreas.addAll( fullAreaSet.getLevel( 2 ) );
      }

      @Override
      public int getCount () {

         // One extra row for the back row at position 0; for example, 3 areas give 4 rows.
         return areas.length + 1;
      }

      @Override
      public Object getItem ( int position ) {

         return areas[ position ];
      }

      @Override
      public long getItemId ( int position ) {

         return position;
      }

      @Override
      public View getView ( final int position, final View convertView, final ViewGroup parent ) {

         View view = convertView;

         if ( view == null ) {

            view = LayoutInflater.from( PlaceAdAreasActivity.this )
                                 .inflate( R.layout.list_item, parent, false );
         }

         // Every row starts with its icon INVISIBLE because recycled rows may still show the icon
         // from a highlighted area. INVISIBLE keeps the icon's space, so row text lines up.
         if ( view != null ) {
            ( (ImageView) view.findViewById( R.id.itemRightIcon ) ).setVisibility( View.INVISIBLE );
         }

         TextView areaName = view.findViewById( R.id.itemText );

         if ( position == 0 ) {

            // The back row reads as the back label followed by the current text of level0Title,
            // joined by one space and formatted in the LocaleHelper locale.
            areaName.setText(
                  String.format( LocaleHelper.getInstance().getLocale(), "%s %s",
                                 getString( R.string.placeAdAreasActivity_back ),
                                 level0Title.getText() ) );

            view.setOnClickListener( new Level2BackClickListener( this ) );
         }
         else {

            areaName.setText( areas[ position - 1 ].getName() );

            // Highlighted areas get the selected listener and a visible icon; the others get the
            // unselected listener. Both receive the array index, position - 1, not the row
            // position.
            if ( highlightedAreas.contains( areas[ position - 1 ] ) ) {

               view.setOnClickListener( new Level2SelectedClickListener( this, position - 1 ) );

               showRightIcon( PlaceAdAreasActivity.this, view );
            }
            else {

               view.setOnClickListener( new Level2UnselectedClickListener( this, position - 1 ) );
            }
         }

         return view;
      }
   }


   /**
    * Lists the level 1 areas, preceded by a row that goes back to all areas.
    */
   public class AreaLevel1Adapter extends BaseAdapter {

      public final TreeSet<PlaceAdArea> highlightedAreas = new TreeSet<>();
      public final PlaceAdArea[] areas;

      public AreaLevel1Adapter ( final Collection<PlaceAdArea> areas ) {

         this.areas = areas.toArray( new PlaceAdArea[ 0 ] );

         highlightedAreas.addAll( fullAreaSet.getLevel( 1 ) );
      }

      @Override
      public int getCount () {

         return areas.length + 1;
      }

      @Override
      public Object getItem ( int position ) {

         return areas[ position ];
      }

      @Override
      public long getItemId ( int position ) {

         return position;
      }

      @Override
      public View getView ( final int position, final View convertView, final ViewGroup parent ) {

         View view = convertView;

         if ( view == null ) {

            LayoutInflater inflater = LayoutInflater.from( PlaceAdAreasActivity.this );

            view = inflater.inflate( R.layout.place_ad_wanted_areas_item, parent, false );
         }

         if ( view != null ) {
            // The count view starts hidden on every bind because recycled rows may have shown it;
            // the back row keeps it hidden.
            view.findViewById( R.id.place_ad_offered_areas_option_chosen_tvNumChosen ).setVisibility( View.GONE );
         }

         TextView areaName = (TextView) view
               .findViewById( R.id.place_ad_wanted_happy_tvOption );

         TextView people = (TextView) view.findViewById( R.id.place_ad_offered_areas_option_chosen_tvNumChosen );

         if ( position == 0 ) {

            areaName.setText( R.string.placeAdAreasActivity_backAllAreas );

            view.setOnClickListener( new Level1BackClickListener( this ) );
         }
         else {

            areaName.setText( areas[ position - 1 ].getName() );

            // Shows fullAreaSet.count for level 1 and this area, formatted with %d in the
            // LocaleHelper locale so the digits follow that locale.
            people.setText( String.format( LocaleHelper.getInstance().getLocale(), "%d",
                                           fullAreaSet.count( 1, areas[ position - 1 ] ) ) );

            view.setOnClickListener( new Level1ItemClickListener( this, position - 1 ) );

            // The count is shown only for areas in the level 1 set copied at construction, so
            // other rows stay without a number even if their count is set.
            if ( highlightedAreas.contains( areas[ position - 1 ] ) ) {

               people.setVisibility( View.VISIBLE );

               view.findViewById( R.id.place_ad_offered_areas_option_chosen_tvNumChosen ).setVisibility( View.VISIBLE );
            }
            else {

               people.setVisibility( View.GONE );
            }
         }

         return view;
      }
   }


   /**
    * Lists the level 0 areas with the number of chosen areas in each.
    */
   public class AreaLevel0Adapter extends BaseAdapter {

      public final TreeSet<PlaceAdArea> highlightedAreas = new TreeSet<>();
      public final PlaceAdArea[] areas;

      public AreaLevel0Adapter ( final Collection<PlaceAdArea> areas ) {

         this.areas = areas.toArray( new PlaceAdArea[ 0 ] );

         this.highlightedAreas.addAll( fullAreaSet.getLevel( 0 ) );
      }

      @Override
      public int getCount () {

         // Unlike the level 1 and level 2 adapters, this one has no back row, so row positions map
         // straight to array indices.
         return areas.length;
      }

      @Override
      public Object getItem ( int position ) {

         return areas[ position ];
      }

      @Override
      public long getItemId ( int position ) {

         return position;
      }

      @Override
      public View getView ( final int position, final View convertView, final ViewGroup parent ) {

         View view = convertView;

         if ( view == null ) {

            view = LayoutInflater.from( PlaceAdAreasActivity.this )
                                 .inflate( R.layout.place_ad_wanted_areas_item, parent, false );
         }

         if ( view != null ) {
            view.findViewById( R.id.place_ad_offered_areas_option_chosen_tvNumChosen ).setVisibility( View.GONE );
         }

         TextView areaName = view.findViewById( R.id.place_ad_wanted_happy_tvOption );

         TextView people = view.findViewById( R.id.place_ad_offered_areas_option_chosen_tvNumChosen );

         areaName.setText( areas[ position ].getName() );

         // Same count as in the level 1 adapter but for level 0; as there, it is visible only when
         // the area is among the highlighted ones.
         people.setText( String.format( LocaleHelper.getInstance().getLocale(), "%d",
                                        fullAreaSet.count( 0, areas[ position ] ) ) );

         view.setOnClickListener( new Level0ItemClickListener( this, position ) );

         if ( highlightedAreas.contains( areas[ position ] ) ) {

            people.setVisibility( View.VISIBLE );

            view.findViewById( R.id.place_ad_offered_areas_option_chosen_tvNumChosen ).setVisibility( View.VISIBLE );
         }
         else {

            people.setVisibility( View.GONE );
         }

         return view;
      }
   }

   public class Level2LoadCallback extends AreaLoadCallback {

      public final ListView listView;

      public Level2LoadCallback ( ListView listView ) {
         super();
         this.listView = listView;
      }

      @Override
      public void onSuccess ( final Object data ) {

         @SuppressWarnings( "unchecked" ) final Collection<PlaceAdArea> areas = (Collection<PlaceAdArea>) data;

         if ( showNoAreasIfEmpty( PlaceAdAreasActivity.this, areas ) ) {

            return;
         }

         Animation slideInRight = AnimationUtils.loadAnimation( PlaceAdAreasActivity.this,
                                                                R.anim.slide_in_right );

         slideInRight.setAnimationListener( new ShowOnAnimationStartListener( level2List ) );

         level2List.setVisibility( View.VISIBLE );

         listView.setAdapter( new AreaLevel2Adapter( areas ) );
      }

      @Override
      public void onError ( final String errorMessage ) {
         showErrorMessage(PlaceAdAreasActivity.this, errorMessage);
      }
   }

   public class Level1LoadCallback extends AreaLoadCallback {

      public final ListView listView;

      public Level1LoadCallback ( ListView listView ) {
         super();
         this.listView = listView;
      }

      @Override
      public void onSuccess ( final Object data ) {

         //noinspection unchecked
         final Collection<PlaceAdArea> areas = (Collection<PlaceAdArea>) data;

         if ( showNoAreasIfEmpty( PlaceAdAreasActivity.this, areas ) ) {

            return;
         }

         // Kept so showLevel1 can rebuild the level 1 list when the user comes back from level 2.
         level1Areas = areas;

         Animation anim = AnimationUtils.loadAnimation( PlaceAdAreasActivity.this,
                                                        R.anim.slide_in_right );

         anim.setAnimationListener( new ShowOnAnimationStartListener( level1List ) );

         level1List.setVisibility( View.VISIBLE );

         listView.setAdapter( new AreaLevel1Adapter( level1Areas ) );
      }

      @Override
      public void onError ( final String errorMessage ) {
         showErrorMessage( PlaceAdAreasActivity.this, errorMessage );
      }
   }


   public class Level0LoadCallback extends AreaLoadCallback {

      public final ListView listView;

      public Level0LoadCallback ( ListView listView ) {
         super();
         this.listView = listView;
      }

      @Override
      public void onSuccess ( final Object data ) {

         //noinspection unchecked
         final Collection<PlaceAdArea> areas = (Collection<PlaceAdArea>) data;

         if ( showNoAreasIfEmpty( PlaceAdAreasActivity.this, areas ) ) {

            return;
         }

         // Kept so showLevel0 can rebuild the level 0 list when the user comes back from level 1.
         level0Areas = areas;

         Animation slideInRight = AnimationUtils.loadAnimation( PlaceAdAreasActivity.this,
                                                                R.anim.slide_in_right );

         slideInRight.setAnimationListener( new ShowOnAnimationStartListener( level1List ) );

         level1List.setVisibility( View.VISIBLE );

         listView.setAdapter( new AreaLevel0Adapter( level0Areas ) );
      }

      @Override
      public void onError ( final String errorMessage ) {

         showErrorMessage( PlaceAdAreasActivity.this, errorMessage );
      }
   }
}
