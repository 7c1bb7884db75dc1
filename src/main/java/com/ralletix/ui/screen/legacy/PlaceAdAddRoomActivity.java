/*
 * Drives the room-details step of placing an ad. It reads intent extras into a Room and its Price,
 * or falls back to defaults, and pre-fills the price and deposit fields. It then builds several
 * ExclusiveViewGroup instances, one each for rent periodicity, room size, room status and
 * furnishing, and highlights the option that matches the room. Each option's click listener hides
 * the keyboard, selects the tapped view in its group and writes the matching value back into the
 * shared room field. Status buttons are built only when form_id is "edit". Deposit and furnishing
 * are built only when wholeProperty is false.
 */
package com.ralletix.ui.screen.legacy;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputLayout;
import com.ralletix.model.business.Price;
import com.ralletix.model.business.Room;
import com.ralletix.spareroomuk.R;
import com.ralletix.ui.widget.util.exclusivitymanager.ExclusiveViewNotFoundException;

import unnamed.BackClickListener;
import unnamed.ExclusiveViewGroup;
import unnamed.ExclusiveViewItem;
import unnamed.FurnishedClickListener;
import unnamed.ListUtils;
import unnamed.KeyboardUtils;
import unnamed.NextClickListener;
import unnamed.SettingsManager;
import android.text.TextUtils;
import unnamed.AppContext2;
import unnamed.ActivityToolbarKt;
import unnamed.UnfurnishedClickListener;

public class PlaceAdAddRoomActivity extends AppContext2 {

	/**
	 * Created in onCreate, then changed by every option listener and by selectFurnished, so those
	 * listeners rely on onCreate having run first.
	 */
	public Room room;

	public EditText priceInput;

	/**
	 * Looked up only when wholeProperty is false, so it stays null for whole-property ads.
	 */
	public EditText depositInput;

	public TextView furnishedView;

	public TextView unfurnishedView;

	public TextView furnishingsView;

	public NestedScrollView scrollView;

	public CoordinatorLayout container;

	/**
	 * Set from the "key_extra_whole_property" extra; true keeps the deposit field and the
	 * furnishing options hidden.
	 */
	public boolean wholeProperty = false;

	public static final int defaultIndex = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.place_ad_offered_room);

		// A missing extra gives false, which shows deposit and furnishing.
		wholeProperty = getIntent().getBooleanExtra("key_extra_whole_property", false);

		TextView txtBillsIncludedPerMonth = findViewById(R.id.place_ad_offered_room_bPerMonth);
		TextView txtBillsIncludedPerWeek = findViewById(R.id.place_ad_offered_room_bPerWeek);
		TextView btnDouble = findViewById(R.id.place_ad_offered_room_bDouble);
		TextView btnSingle = findViewById(R.id.place_ad_offered_room_bSingle);
		TextView txtStatusTitle = findViewById(R.id.place_ad_offered_room_statusTitle);
		LinearLayout layoutStatusButtons = findViewById(R.id.place_ad_offered_room_statusButtons);
		TextView btnStatusAvailable = findViewById(R.id.place_ad_offered_room_bAvailable);
		TextView btnStatusTaken = findViewById(R.id.place_ad_offered_room_bTaken);
		scrollView = findViewById(R.id.scrollViewContent);
		container = findViewById(R.id.container);
		furnishedView = findViewById(R.id.txtFurnished);
		unfurnishedView = findViewById(R.id.txtUnFurnished);
		furnishingsView = findViewById(R.id.txtFurnishings);

		// Filled by one of the two branches below and then attached to room as its rent.
		Price price = new Price();

		String formId = getIntent().getStringExtra("form_id");

		findViewById(R.id.btnBack).setOnClickListener(new BackClickListener(this));
		findViewById(R.id.btnNext).setOnClickListener(new NextClickListener(this));

		TextInputLayout layoutPrice = findViewById(R.id.txtInputLayoutPrice);
		// The rent field shows the currency symbol from SettingsManager as a prefix; the deposit
		// field below does the same.
		layoutPrice.setPrefixText(SettingsManager.getInstance().getCurrencySymbol());
		priceInput = findViewById(R.id.txtInputEditTextPrice);

		room = new Room();

		ActivityToolbarKt.setupToolbar(this, getString(R.string.room_details), true, R.drawable.ic_back, null);

		// Whether "room_rent_amount" is present decides between a new room with defaults and a
		// room restored from extras.
		String rentAmount = getIntent().getStringExtra("room_rent_amount");
		if (rentAmount == null) {
			// A new room takes whatever text the layout gives the price field, bills "No",
			// periodicity "pcm", size 2 (double), status 0 (available) and no furnishing choice.
			price.set_amount(priceInput.getText().toString());
			price.set_areBillsIncluded("No");
			price.set_periodicity("pcm");

			room.set_rent(price);
			room.set_roomSize(2);
			room.set_roomStatus(0);
			room.setFurnished(null);
		} else {
			String temp = getIntent().getStringExtra("room_rent_amount");
			// A stored rent of "0" is shown as an empty field; for example "0" becomes "" while
			// "450" stays "450".
			temp = TextUtils.equals(temp, "0") ? "" : temp;
			price.set_amount(temp);
			price.set_areBillsIncluded(getIntent().getStringExtra("room_rent_areBillsIncluded"));
			price.set_periodicity(getIntent().getStringExtra("room_rent_periodicity"));

			room.deposit(getIntent().getStringExtra("deposit"));
			room.set_rent(price);
			// If an extra is missing, size falls back to 2 and status to 0, the same values a new
			// room gets.
			room.set_roomSize(getIntent().getIntExtra("room_roomSize", 2));
			room.set_roomStatus(getIntent().getIntExtra("room_status", 0));
			// The extra is read as a Boolean object, so a missing value stays null, meaning no
			// furnishing choice yet.
			room.setFurnished((Boolean) getIntent().getSerializableExtra("furnished"));
		}

		priceInput.setText(price.get_amount());
		// Puts the cursor after the pre-filled text; the deposit field is handled the same way.
		priceInput.setSelection(priceInput.getText().length());

		if (!wholeProperty) {
			TextInputLayout layoutDeposit = findViewById(R.id.txtInputLayoutDeposit);
			layoutDeposit.setPrefixText(SettingsManager.getInstance().getCurrencySymbol());
			layoutDeposit.setVisibility(View.VISIBLE);
			depositInput = findViewById(R.id.txtInputEditTextDeposit);

			String deposit = room.deposit();
			// Stays null when the room has no deposit, so the field below ends up empty.
			Double depositDouble = null;

			if (deposit != null) {
				depositDouble = ListUtils.parseDoubleOrNull(deposit);
			}

			// The deposit is shown as a whole number or as blank; for example "350.5" parses to
			// 350.5 and shows "350", while "0" or a string that does not parse shows "".
			deposit =
					String.valueOf(depositDouble != null && depositDouble != 0d ? depositDouble.intValue() : "");

			depositInput.setText(deposit);
			depositInput.setSelection(depositInput.getText().length());
		}

		// Each option view is registered as the map key for its SelectableOptionView, which select
		// and deselect restyle; the same view is later passed to select.
		ExclusiveViewGroup exclusiveManager = new ExclusiveViewGroup();
		exclusiveManager.items.put(txtBillsIncludedPerMonth, new SelectableOptionView(txtBillsIncludedPerMonth));
		txtBillsIncludedPerMonth.setOnClickListener(new PerMonthClickListener(exclusiveManager));

		exclusiveManager.items.put(txtBillsIncludedPerWeek, new SelectableOptionView(txtBillsIncludedPerWeek));
		txtBillsIncludedPerWeek.setOnClickListener(new PerWeekClickListener(exclusiveManager));

		// Only "pw" and "pcm" are matched; any other periodicity leaves neither button
		// highlighted.
		try {
			if (room.get_rent().get_periodicity().equals("pw"))
				exclusiveManager.select(txtBillsIncludedPerWeek);
			else if (room.get_rent().get_periodicity().equals("pcm"))
				exclusiveManager.select(txtBillsIncludedPerMonth);
		} catch (ExclusiveViewNotFoundException e) { //no action needed
		}

		// The local variable is reused for each new group; listeners already hold their own group,
		// so reassigning it does not affect them.
		exclusiveManager = new ExclusiveViewGroup();
		exclusiveManager.items.put(btnDouble, new SelectableOptionView(btnDouble));
		btnDouble.setOnClickListener(new DoubleClickListener(exclusiveManager));
		exclusiveManager.items.put(btnSingle, new SelectableOptionView(btnSingle));
		btnSingle.setOnClickListener(new SingleClickListener(exclusiveManager));

		try {
			// A size other than 1 or 2 leaves both size buttons unhighlighted.
			if (room.get_roomSize() == 2)
				exclusiveManager.select(btnDouble);
			else if (room.get_roomSize() == 1) exclusiveManager.select(btnSingle);
		} catch (ExclusiveViewNotFoundException e) { //no action needed
		}

		// The availability row exists only when editing an ad; for a new ad its buttons stay
		// hidden and have no listeners.
		if (formId.equals("edit")) {

			txtStatusTitle.setVisibility(View.VISIBLE);
			layoutStatusButtons.setVisibility(View.VISIBLE);

			exclusiveManager = new ExclusiveViewGroup();
			exclusiveManager.items.put(btnStatusAvailable, new SelectableOptionView(btnStatusAvailable));
			btnStatusAvailable.setOnClickListener(new AvailableClickListener(exclusiveManager));
			exclusiveManager.items.put(btnStatusTaken, new SelectableOptionView(btnStatusTaken));
			btnStatusTaken.setOnClickListener(new TakenClickListener(exclusiveManager));

			try {
				// Status 0 highlights Available; every other value highlights Taken.
				if (room.get_roomStatus() == 0)
					exclusiveManager.select(btnStatusAvailable);
				else exclusiveManager.select(btnStatusTaken);
			} catch (ExclusiveViewNotFoundException e) { //no action needed
			}
		}

		if (!wholeProperty) {
			exclusiveManager = new ExclusiveViewGroup();
			exclusiveManager.items.put(furnishedView, new SelectableOptionView(furnishedView));
			exclusiveManager.items.put(unfurnishedView, new SelectableOptionView(unfurnishedView));

			// These listeners receive the activity as well as the group, unlike the inner
			// listeners below.
			furnishedView.setOnClickListener(new FurnishedClickListener(this, exclusiveManager));
			unfurnishedView.setOnClickListener(new UnfurnishedClickListener(this, exclusiveManager));

			// A null furnishing means no choice has been made, so neither furnishing option is
			// highlighted.
			if (room.getFurnished() != null) {
				selectFurnished(exclusiveManager, room.getFurnished());
			}

			furnishedView.setVisibility(View.VISIBLE);
			unfurnishedView.setVisibility(View.VISIBLE);
			furnishingsView.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Hides the keyboard, highlights the matching view, then records the choice. If select throws,
	 * the room's furnished value is left unchanged.
	 */
	public final void selectFurnished(ExclusiveViewGroup exclusiveManager, boolean isFurnished) {
		try {
			TextView selection = isFurnished ? furnishedView : unfurnishedView;
			KeyboardUtils.hideKeyboard(this, null);
			exclusiveManager.select(selection);
			room.setFurnished(isFurnished);
		} catch (ExclusiveViewNotFoundException e) { //no action needed
		}
	}

	/**
	 * Every option listener calls this first, so the soft keyboard opened by the price or deposit
	 * field closes when an option is tapped.
	 */
	public static void notifyUserInteraction(PlaceAdAddRoomActivity context) {
		KeyboardUtils.hideKeyboard(context, null);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// The toolbar's up button closes this screen; other menu items go to the superclass.
		if (id == android.R.id.home) {
			finish();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}



	/**
	 * Sets rent periodicity to "pcm". The room is changed only after select succeeds; a view the
	 * group does not know leaves the room as it was. The other listeners follow the same pattern.
	 */
	public class PerMonthClickListener implements View.OnClickListener {

		public final ExclusiveViewGroup manager;

		public PerMonthClickListener(ExclusiveViewGroup exclusiveManager) {
			this.manager = exclusiveManager;
		}

		@Override
		public void onClick(View v) {
			notifyUserInteraction(PlaceAdAddRoomActivity.this);
			try {
				manager.select(v);
				room.get_rent().set_periodicity("pcm");
			} catch (ExclusiveViewNotFoundException ignored) {
			}
		}

	}

	/**
	 * Sets rent periodicity to "pw", matching the weekly check in onCreate.
	 */
	public class PerWeekClickListener implements View.OnClickListener {

		public final ExclusiveViewGroup manager;

		public PerWeekClickListener(ExclusiveViewGroup exclusiveManager) {
			this.manager = exclusiveManager;
		}

		@Override
		public void onClick(View v) {
			notifyUserInteraction(PlaceAdAddRoomActivity.this);
			try {
				manager.select(v);
				room.get_rent().set_periodicity("pw");
			} catch (ExclusiveViewNotFoundException ignored) {
			}
		}

	}

	/**
	 * Sets room size to 2, the value onCreate treats as double.
	 */
	public class DoubleClickListener implements View.OnClickListener {

		public final ExclusiveViewGroup manager;

		public DoubleClickListener(ExclusiveViewGroup exclusiveManager) {
			this.manager = exclusiveManager;
		}

		@Override
		public void onClick(View v) {
			notifyUserInteraction(PlaceAdAddRoomActivity.this);
			try {
				manager.select(v);
				room.set_roomSize(2);
			} catch (ExclusiveViewNotFoundException ignored) {
			}
		}

	}

	/**
	 * Sets room size to 1, the value onCreate treats as single.
	 */
	public class SingleClickListener implements View.OnClickListener {

		public final ExclusiveViewGroup manager;

		public SingleClickListener(ExclusiveViewGroup exclusiveManager) {
			this.manager = exclusiveManager;
		}

		@Override
		public void onClick(View v) {
			notifyUserInteraction(PlaceAdAddRoomActivity.this);
			try {
				manager.select(v);
				room.set_roomSize(1);
			} catch (ExclusiveViewNotFoundException ignored) {
			}
		}

	}

	/**
	 * Sets room status to 0, which onCreate shows as Available.
	 */
	public class AvailableClickListener implements View.OnClickListener {

		public final ExclusiveViewGroup manager;

		public AvailableClickListener(ExclusiveViewGroup exclusiveManager) {
			this.manager = exclusiveManager;
		}

		@Override
		public void onClick(View v) {
			notifyUserInteraction(PlaceAdAddRoomActivity.this);
			try {
				manager.select(v);
				room.set_roomStatus(0);
			} catch (ExclusiveViewNotFoundException ignored) {
			}
		}

	}

	/**
	 * Sets room status to 1; onCreate shows any non-zero status as Taken.
	 */
	public class TakenClickListener implements View.OnClickListener {

		public final ExclusiveViewGroup group;

		public TakenClickListener(ExclusiveViewGroup manager) {
			this.group = manager;
		}

		@Override
		public void onClick(View v) {
			notifyUserInteraction(PlaceAdAddRoomActivity.this);
			try {
				group.select(v);
				room.set_roomStatus(1);
			} catch (ExclusiveViewNotFoundException ignored) {
			}
		}

	}

	/**
	 * Gives option buttons their look: selected means the selected background and cyan text,
	 * deselected means the plain background and grey_2 text. The text colour changes only when the
	 * view is a TextView, and colours are resolved through the enclosing activity.
	 */
	public class SelectableOptionView extends ExclusiveViewItem {

		public SelectableOptionView(View view) {
			super(view);
		}

		@Override
		public void select() {
			view.setBackgroundResource(R.drawable.button_place_ad_bkg_selected);
			if (view instanceof TextView) {
				TextView textView = (TextView) view;
				textView.setTextColor(PlaceAdAddRoomActivity.this.resolveColor(R.color.cyan));
			}
		}

		@Override
		public void deselect() {
			view.setBackgroundResource(R.drawable.button_place_ad_bkg);
			if (view instanceof TextView) {
				TextView textView = (TextView) view;
				textView.setTextColor(PlaceAdAddRoomActivity.this.resolveColor(R.color.grey_2));
			}
		}

	}

}
