/*
 * Saves the filters passed in by launch as a named search with daily and instant alert options.
 * launch puts the filters and an "offered" flag into the intent; onCreate passes the flag to
 * SavedSearchActivityViewModel and registers observers for its results, errors and loading state.
 * SaveClickListener checks the name and the connection, reads the filters back from the intent at
 * click time and calls viewModel.saveSearch. SavedSearchAdapter shows SearchItem rows, each with a
 * replace button.
 */
package com.ralletix.ui.screen.legacy;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralletix.model.business.SearchItem;
import com.ralletix.model.business.SearchListItem;
import com.ralletix.model.business.filters.Filters;
import com.ralletix.spareroomuk.R;
import com.ralletix.viewmodel.SavedSearchActivityViewModel;

import java.util.List;

import unnamed.AppModule;
import unnamed.BaseNavigationActivity;
import unnamed.ComponentHolder;
import unnamed.ErrorLogger3;
import unnamed.ReplaceClickListener;
import unnamed.ScreenTracker;
import unnamed.SearchErrorObserver;
import unnamed.SearchLoadingObserver;
import unnamed.SearchResultsObserver;
import unnamed.ConnectivityChecker;
import unnamed.StringUtils3;
import unnamed.TextInputErrorHelper;
import androidx.lifecycle.ViewModelProvider;

public class SavedSearchesAddActivity extends BaseNavigationActivity {

   public View                        progressBar;
   public EditText                    nameField;
   public ListView                    savedSearchesList;
   public CheckBox                    dailyAlertsCheckBox;
   public CheckBox                    instantAlertsCheckBox;
   public ConnectivityChecker         networkChecker;
   public SavedSearchActivityViewModel viewModel;

   /**
    * The extra keys used here must match the ones read in onCreate and SaveClickListener. The
    * filters are read back with getSerializableExtra, so they travel as a Serializable.
    */
   public static void launch ( final Fragment invoker, final Filters filters, final boolean offered ) {

      Intent intent = new Intent( invoker.requireContext(), SavedSearchesAddActivity.class );

      intent.putExtra( "offered", offered );
      intent.putExtra( "search_properties_intent_key", filters );

      invoker.startActivity( intent );
   }

   @Override
   public void onCreate ( Bundle savedInstanceState ) {
      super.onCreate( savedInstanceState );
      // The cast assumes the Application implements ComponentHolder and that its generated
      // component is an AppModule; anything else throws a ClassCastException here.
      networkChecker = (ConnectivityChecker) AppModule.provideHttpClientProvider( (AppModule) ( (ComponentHolder) getApplication() ).generatedComponent() ).get();

      setContentView( R.layout.activity_savedsearches_add );

      viewModel = new ViewModelProvider( this ).get( SavedSearchActivityViewModel.class );

      // Defaults to false when the extra is missing, for example when the screen is started
      // without launch.
      boolean offered = this.getIntent().getBooleanExtra( "offered", false );

      viewModel.instantiateSavedSearchHandler( offered );

      setSearchResultsBinding();

      nameField = findViewById( R.id.fragment_savedSearch_new_etName );

      dailyAlertsCheckBox = findViewById( R.id.fragment_savedSearch_new_cbDailyAlerts );

      // Daily alerts start checked; the instant alerts box keeps the state its layout gives it.
      dailyAlertsCheckBox.setChecked( true );

      instantAlertsCheckBox = findViewById( R.id.fragment_savedSearch_new_cbInstantAlerts );

      Button save = findViewById( R.id.fragment_savedSearch_new_bSave );

      save.setOnClickListener( new SaveClickListener() );

      savedSearchesList = findViewById( R.id.savedSearchesList );

      progressBar = findViewById( R.id.savedSearchesProgressBar );

      viewModel.observeSearchResults( this, new SearchResultsObserver( this ) );

      viewModel.observeSearchError( this, new SearchErrorObserver( this ) );

      viewModel.observeShowLoading( this, new SearchLoadingObserver( this ) );

      ScreenTracker.trackScreen();
   }

   @Override
   public boolean onOptionsItemSelected ( final MenuItem item ) {

      return handleOptionsItem( item );
   }

   public class SaveClickListener implements View.OnClickListener {

      @Override
      public void onClick ( final View view ) {

         // Checks run in order: an empty name first, then the connection. Each failure shows its
         // error on the name field and returns before anything is logged or saved.
         if ( StringUtils3.isNullOrEmpty( nameField.getText() ) ) {

            TextInputErrorHelper.showError( nameField, getString( R.string.search_name_empty ) );

            return;
         }

         if ( ! networkChecker.isConnected() ) {

            TextInputErrorHelper.showError( nameField, getString( R.string.no_connection ) );

            return;
         }

         ErrorLogger3.getInstance()
                    .logSaveSearchClicked();

         // A missing filters extra cannot be saved, so it is logged as an error and the screen
         // closes without calling the view model.
         Filters savedFilters = (Filters) getIntent().getSerializableExtra( "search_properties_intent_key" );

         if ( savedFilters == null ) {

            ErrorLogger3.getInstance()
                       .logError("Save search", new Exception( "filters is null" ));

            finish();

            return;
         }

         // The alert options are passed as the checkboxes' states at the moment of the click.
         viewModel.saveSearch(
               nameField.getText()
                        .toString(),
               savedFilters,
               dailyAlertsCheckBox.isChecked(),
               instantAlertsCheckBox.isChecked() );
      }
   }

   public class SavedSearchAdapter extends BaseAdapter {

      /**
       * The list is stored as given, not copied, so changes to it show up on the next redraw.
       */
      public final List<SearchListItem> items;
      public final LayoutInflater         inflater;

      public SavedSearchAdapter ( final List<SearchListItem> items ) {

         this.items = items;

         inflater = LayoutInflater.from( SavedSearchesAddActivity.this );
      }

      public SearchItem getSearchItem ( final int position ) {

         // Every item must be a SearchItem; any other SearchListItem throws a ClassCastException
         // here, in getItem and in getView.
         return (SearchItem) items.get( position );
      }

      @Override
      public int getCount () {

         return items.size();
      }

      @Override
      public Object getItem ( final int position ) {

         return (SearchItem) items.get( position );
      }

      @Override
      public long getItemId ( final int position ) {

         return position;
      }

      @Override
      public View getView ( final int position, final View convertView, final ViewGroup parent ) {

         final SearchListItem searchListItem = items.get( position );

         final SearchItem listItem = (SearchItem) searchListItem;

         final View view;

         if ( convertView == null ) {

            // A new row is inflated only when there is no recycled view; otherwise the recycled
            // view is reused and all its fields are set again below.
            view = inflater.inflate( R.layout.activity_savedsearches_add_item, parent, false );
         }
         else {

            view = convertView;
         }

         final TextView title       = view.findViewById( R.id.activity_savedsearches_item_add_tvTitle );
         final TextView description = view.findViewById( R.id.activity_savedsearches_item_add_tvDescription );
         final Button   replace     = view.findViewById( R.id.activity_savedsearches_item_add_bReplace );

         title.setText( listItem.getTitle() );

         description.setText( listItem.getSubtitle() );

         // A new listener is set on each bind with the current position, so a recycled button
         // never acts on the row it showed before.
         replace.setOnClickListener( new ReplaceClickListener( this, position ) );

         return view;
      }
   }
}
