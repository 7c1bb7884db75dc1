/*
 * Runs one step of the advert posting flow on a single shared layout. onCreateView fills only the
 * views of its step from the draft held by the activity-wide PostAdvertViewModel2. onNext runs
 * when the flow's Next click arrives while this step is resumed: it checks the fields, writes them
 * into the draft and calls goNext. Offered steps cast the draft to ShortLetDraft and wanted steps
 * to RoomWantedDraft, so each step name must only be used in the matching flow. Rooms, areas and
 * photos come from the legacy room and areas screens or the gallery through activity-result
 * launchers, and the address step searches postcodes on the IO dispatcher.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.ralletix.spareroomuk.R
import com.ralletix.ui.screen.PostAdvertActivity
import kotlinx.coroutines.launch

/**
 * A form step of the post-advert flow: the screen named by its "screen" argument (the flow's first
 * screen, where it starts, without one). It shows the screen's fields filled from the draft, and on Next checks and
 * keeps them in the draft before the flow moves on.
 */
class AdvertFormStepFragment : PostAdvertStepFragment() {

    /**
     * Scoped to the activity, so every step fragment reads and writes the same draft, photo list
     * and event streams.
     */
    private val flow: PostAdvertViewModel2 by activityViewModels()

    /**
     * Read once; a missing argument or bundle falls back to the flow's first screen.
     */
    private val screen: String by lazy { arguments?.getString("screen") ?: flow.firstScreen }

    /** The screen's name without the short flow's "_basic" suffix. */
    private val step: String get() = screen.removeSuffix("_basic")

    /**
     * Set in onCreateView; field, choices and the result handlers all look their views up in it.
     */
    private lateinit var root: View

    /**
     * Fills the views of one step only and leaves the rest of the layout as inflated; a step with
     * no branch here, such as "property", shows just its title.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        root = inflater.inflate(R.layout.post_advert_step, container, false)
        // Titles are looked up by step, so "rooms_basic" and "rooms" share
        // R.string.post_step_rooms.
        root.findViewById<TextView>(R.id.stepTitle).text = getString(titleOf(step))
        when (step) {
            "advertiser" -> showAdvertiserType(flow.draft as ShortLetDraft)
            "address" -> showAddress(flow.draft as ShortLetDraft)
            "searching_in" -> showAreas(flow.draft as RoomWantedDraft)
            "rooms" -> showRooms(flow.draft as ShortLetDraft)
            "availability" -> {
                // The date is shown as LocalDate.toString gives it, the same ISO form onNext
                // parses back.
                field(R.id.availableFrom).show(flow.draft.availableFrom?.toLocalDate()?.toString())
                field(R.id.minStay).show(flow.draft.minStay?.toString())
                field(R.id.maxStay).show(flow.draft.maxStay?.toString())
            }
            "existing_flatmates" -> (flow.draft as ShortLetDraft).let { offered ->
                val flatmates = offered.existingFlatmates
                field(R.id.flatmateFemales).show(flatmates?.females?.toString())
                // A draft with no flatmates leaves the counts empty, which onNext then reads as 0.
                field(R.id.flatmateMales).show(flatmates?.males?.toString())
                field(R.id.flatmateOthers).show(flatmates?.others?.toString())
                field(R.id.minAge).show(offered.minAge?.toString())
                field(R.id.maxAge).show(offered.maxAge?.toString())
                // Only this branch shows these checkboxes and sets them.
                root.findViewById<CheckBox>(R.id.hasSmokers).apply { visibility = View.VISIBLE; isChecked = offered.hasSmokers }
                root.findViewById<CheckBox>(R.id.hasPets).apply { visibility = View.VISIBLE; isChecked = offered.hasPets }
            }
            "new_flatmates" -> (flow.draft as ShortLetDraft).let { offered ->
                field(R.id.minAge).show(offered.minAgeReq?.toString())
                field(R.id.maxAge).show(offered.maxAgeReq?.toString())
            }
            "seekers" -> (flow.draft as RoomWantedDraft).let { wanted ->
                val genders = choices(R.id.seekerGenders, seekerGenders.map { labels.genderLabel(it) }, seekerGenders.indexOf(wanted.gender))
                // Wanted ages are kept as text, not numbers, and are shown as stored.
                field(R.id.minAge).show(wanted.minimumAge.text)
                field(R.id.maxAge).show(wanted.maximumAge.text)
                // One seeker gives one age; two give the youngest and the oldest.
                val showMax = { field(R.id.maxAge).visibility = if ((chosen(genders)?.let(seekerGenders::get)?.total ?: 1) > 1) View.VISIBLE else View.GONE }
                // Runs once for the draft's gender, then on every change; with no gender chosen
                // the total counts as 1, so only the minimum age is shown.
                showMax()
                genders.setOnCheckedChangeListener { _, _ -> showMax() }
            }
            "seekers_search" -> (flow.draft as RoomWantedDraft).let { wanted ->
                field(R.id.budget).show(wanted.budget.text)
                // Index 0 is monthly and 1 weekly, the same order onNext reads; a draft that is
                // not monthly preselects weekly.
                choices(R.id.budgetPeriods, listOf(getString(R.string.per_month), getString(R.string.per_week)), if (wanted.billingPeriod.isMonthly()) 0 else 1)
                // A draft with no room requirement preselects SingleOrDoubleRoom, the first key.
                choices(R.id.roomRequirements, roomRequirements.values.map { getString(it) }, roomRequirements.keys.indexOf(wanted.roomRequirement ?: SingleOrDoubleRoom))
            }
            "seekers_flatmates_preferences" -> (flow.draft as RoomWantedDraft).let { wanted ->
                choices(R.id.preferredGenders, preferredGenders.map { labels.genderPreferencesLabel(it) }, preferredGenders.indexOf(wanted.preferredGender ?: AnyGender))
                field(R.id.minAge).show(wanted.minAgeReq?.toString())
                field(R.id.maxAge).show(wanted.maxAgeReq?.toString())
            }
            "photos" -> showPhotos()
            "summary" -> {
                // The summary's title is kept in the draft's description and its text in code, the
                // same fields onNext writes.
                field(R.id.adTitle).show(flow.draft.description)
                field(R.id.adDescription).show(flow.draft.code)
            }
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flow navigates with the controller of the step attached last; onResume attaches
        // again, so returning to this step hands the flow back to it.
        flow.attach(findNavController())
        // All steps share one flow, so only the resumed step answers a Next click; collection
        // stops with the view's lifecycle scope.
        viewLifecycleOwner.lifecycleScope.launch { flow.nextClicks.collect { if (isResumed) onNext() } }
        // A posted advert opens the activity's confirmation, again only from the resumed step.
        flow.posted.observe(viewLifecycleOwner) { info ->
            if (info != null && isResumed) (requireActivity() as PostAdvertActivity).showPostAdvertConfirmation(info)
        }
        // A posting error is shown as the error of the step title.
        flow.postError.observe(viewLifecycleOwner) { message ->
            if (message != null && isResumed) root.findViewById<TextView>(R.id.stepTitle).error = message
        }
    }

    override fun onResume() {
        super.onResume()
        flow.attach(findNavController())
        // Steps that ask nothing of the user yet can be skipped.
        flow.onScreenShown(screen, step !in listOf("advertiser", "address", "rooms", "searching_in", "summary", "seekers", "seekers_search"))
    }

    /** Keeps the step's fields in the draft and moves on, or marks what is missing. */
    private fun onNext() {
        // Each branch returns on the first invalid field before writing anything, so the draft
        // stays unchanged and the flow does not move on; only a full pass reaches goNext.
        val draft = flow.draft
        when (step) {
            "advertiser" -> {
                val offered = draft as ShortLetDraft
                val types = root.findViewById<RadioGroup>(R.id.advertiserTypes)
                // With no checked button the id is -1, so findViewById gives null, indexOfChild
                // gives -1 and getOrNull yields null; a checked button's index is its place in
                // advertiserTypes, because the buttons were added in that order.
                val chosen = advertiserTypes.getOrNull(types.indexOfChild(types.findViewById(types.checkedRadioButtonId)))
                if (chosen == null) {
                    root.findViewById<TextView>(R.id.stepTitle).error = getString(R.string.select_advertiser_type)
                    return
                }
                val company = field(R.id.companyName).text.toString().trim()
                // A company name is required only for a CompanyAdvertiser.
                if (chosen is CompanyAdvertiser && company.isEmpty()) {
                    field(R.id.companyName).error = getString(R.string.company_name_cannot_be_blank)
                    return
                }
                offered.advertiserType = chosen
                // Any other type clears the stored company name.
                offered.companyName = company.takeIf { chosen is CompanyAdvertiser }
            }
            "address" -> {
                val offered = draft as ShortLetDraft
                val list = root.findViewById<RadioGroup>(R.id.addresses)
                val chosen = addresses.getOrNull(list.indexOfChild(list.findViewById(list.checkedRadioButtonId)))
                // An address already in the draft lets the step pass without a new search.
                if (chosen == null && offered.addressUuid == null) {
                    field(R.id.postcode).error = getString(R.string.post_select_address)
                    return
                }
                // Without a new choice the draft keeps its postcode, even when the postcode field
                // was edited.
                if (chosen != null) {
                    offered.postcode = field(R.id.postcode).text.toString().trim()
                    offered.addressUuid = chosen.uuid
                    offered.streetName = chosen.snippet
                }
            }
            "rooms" -> if ((draft as ShortLetDraft).roomCount == 0) {
                // Rooms are added only through the room form, so an empty list blocks the step.
                root.findViewById<TextView>(R.id.roomList).error = getString(R.string.post_rooms_cannot_be_empty)
                return
            }
            "searching_in" -> if ((draft as RoomWantedDraft).areas.isEmpty()) {
                root.findViewById<TextView>(R.id.chosenAreas).error = getString(R.string.area_cant_be_empty)
                return
            }
            "availability" -> {
                // As AvailabilityHandler.applyDraft keeps them: no date is today, a stay of none or less is no limit,
                // and a reversed pair is put in order.
                val from = runCatching { java.time.LocalDate.parse(field(R.id.availableFrom).text.toString().trim()) }.getOrNull()
                // Text that is not an ISO date, blank included, gives the start of today in the
                // device's zone.
                draft.createdAt = from?.atStartOfDay(java.time.ZoneId.systemDefault()) ?: java.time.ZonedDateTime.now()
                // Example: a min of "0" and a max of "6" give null and 6; a negative or
                // non-numeric stay also gives null.
                val stays = listOf(R.id.minStay, R.id.maxStay).map { id -> field(id).text.toString().toIntOrNull()?.takeIf { it > 0 } }
                // Sorts only when both are set: min 12 and max 6 give count 6 and total 12, while
                // null and 6 keep their places.
                val ordered = if (stays.all { it != null }) stays.sortedBy { it } else stays
                draft.count = ordered[0]
                draft.total = ordered[1]
            }
            "existing_flatmates" -> (draft as ShortLetDraft).apply {
                // Blank or non-numeric counts become 0.
                val count = { id: Int -> field(id).text.toString().trim().toIntOrNull() ?: 0 }
                existingFlatmates = ExistingFlatmates(count(R.id.flatmateMales), count(R.id.flatmateFemales), count(R.id.flatmateOthers))
                // Ages that are not whole numbers are kept as null.
                minAge = field(R.id.minAge).text.toString().toIntOrNull()
                maxAge = field(R.id.maxAge).text.toString().toIntOrNull()
                hasSmokers = root.findViewById<CheckBox>(R.id.hasSmokers).isChecked
                hasPets = root.findViewById<CheckBox>(R.id.hasPets).isChecked
            }
            "new_flatmates" -> (draft as ShortLetDraft).apply {
                // As on the existing flatmates step, ages that cannot be parsed become null.
                minAgeReq = field(R.id.minAge).text.toString().toIntOrNull()
                maxAgeReq = field(R.id.maxAge).text.toString().toIntOrNull()
            }
            "seekers" -> {
                // As the about-seekers handler checks them: the gender is required, and each age shown.
                val gender = chosen(root.findViewById(R.id.seekerGenders))?.let(seekerGenders::get)
                // No choice at all stops here; the index maps back through seekerGenders in the
                // order the buttons were added.
                if (gender == null) {
                    root.findViewById<TextView>(R.id.stepTitle).error = getString(R.string.gender_cannot_be_empty)
                    return
                }
                // Only the ages shown are checked and kept: with one seeker the maximum is hidden,
                // so maximumAge gets null text.
                val ages = listOf(field(R.id.minAge), field(R.id.maxAge)).filter { it.visibility == View.VISIBLE }
                for (age in ages) {
                    // AgeErrorFormatter gives the message for an invalid age, or null; the first
                    // failing age stops the step with its error shown.
                    age.error = AgeErrorFormatter(requireActivity().application).format(age.text.toString().trim().toAgeValue())
                    if (age.error != null) return
                }
                (draft as RoomWantedDraft).gender = gender
                // The minimum age field is always shown on this step, so ages holds it first.
                draft.minimumAge = TextInputState(ages[0].text.toString().trim())
                draft.maximumAge = TextInputState(ages.getOrNull(1)?.text?.toString()?.trim())
            }
            "seekers_search" -> {
                // As the room-wanted form checks the budget: monthly 130 to 10000, weekly 30 to 2500, bounds included.
                val monthly = chosen(root.findViewById(R.id.budgetPeriods)) != 1
                // Only an explicit choice of index 1 is weekly, so no choice counts as monthly.
                // Example: a monthly 120 is below 130 and shows the minimum error, and a weekly
                // 2600 is above 2500.
                val budget = field(R.id.budget).text.toString().trim().toIntOrNull()
                val (lowest, highest) = if (monthly) 130.0 to 10000.0 else 30.0 to 2500.0
                val per = if (monthly) R.string.amount_per_month else R.string.amount_per_week
                field(R.id.budget).error = when {
                    budget == null -> getString(R.string.budget_cannot_be_empty)
                    budget < lowest -> getString(R.string.min_budget_is, getString(per, CurrencyUtils.formatAmount(lowest)))
                    budget > highest -> getString(R.string.max_budget_is, getString(per, CurrencyUtils.formatAmount(highest)))
                    else -> null
                }
                // The error just set is also the result of the check.
                if (field(R.id.budget).error != null) return
                (draft as RoomWantedDraft).budget = TextInputState(budget.toString())
                draft.billingPeriod = if (monthly) MonthlyUnit else RentPerWeek
                // With no room choice the index falls back to 0, SingleOrDoubleRoom.
                draft.roomRequirement = roomRequirements.keys.elementAt(chosen(root.findViewById(R.id.roomRequirements)) ?: 0)
            }
            "seekers_flatmates_preferences" -> (draft as RoomWantedDraft).apply {
                // With no choice the index falls back to 0, AnyGender.
                preferredGender = preferredGenders[chosen(root.findViewById(R.id.preferredGenders)) ?: 0]
                minAgeReq = field(R.id.minAge).text.toString().toIntOrNull()
                maxAgeReq = field(R.id.maxAge).text.toString().toIntOrNull()
            }
            "photos" -> keepCaptions()
            "summary" -> {
                // A blank title and a blank description are each refused with their own message,
                // and the title is checked first.
                val title = field(R.id.adTitle).text.toString().trim()
                if (title.isEmpty()) {
                    field(R.id.adTitle).error = getString(R.string.ad_title_cannot_be_empty)
                    return
                }
                val text = field(R.id.adDescription).text.toString().trim()
                if (text.isEmpty()) {
                    field(R.id.adDescription).error = getString(R.string.ad_description_cannot_be_empty)
                    return
                }
                draft.description = title
                draft.code = text
            }
        }
        // Reached only when this step's checks passed; the photos step and the steps without
        // checks always get here.
        flow.goNext()
    }

    /** The advertiser type choices, and the company name an agent gives. */
    private fun showAdvertiserType(draft: ShortLetDraft) {
        // The radio buttons are built here in advertiserTypes order, which onNext and the listener
        // below rely on to map an index back to a type.
        val types = root.findViewById<RadioGroup>(R.id.advertiserTypes)
        types.visibility = View.VISIBLE
        advertiserTypes.forEach { type ->
            val button = RadioButton(requireContext()).apply { id = View.generateViewId(); setText(advertiserLabels.getValue(type)) }
            types.addView(button)
            // The draft's type, if it has one, starts checked.
            if (type == draft.advertiserType) types.check(button.id)
        }
        val company = field(R.id.companyName)
        company.setText(draft.companyName)
        // The company field follows the chosen type: it is visible only for a CompanyAdvertiser,
        // both now and as the choice changes.
        company.visibility = if (draft.advertiserType is CompanyAdvertiser) View.VISIBLE else View.GONE
        types.setOnCheckedChangeListener { group, id ->
            val chosen = advertiserTypes.getOrNull(group.indexOfChild(group.findViewById(id)))
            company.visibility = if (chosen is CompanyAdvertiser) View.VISIBLE else View.GONE
        }
    }

    /** The room form (the legacy room screen): the room given there joins the draft's rooms. */
    private val roomForm = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        // A cancelled form, or one without data, adds nothing.
        if (result.resultCode == android.app.Activity.RESULT_OK && data != null) {
            val draft = flow.draft as ShortLetDraft
            // Example: extras "450" and "pw" give a rent of 450 per week; a missing or non-numeric
            // amount gives 0, and any other period gives monthly.
            val rent = PriceInfo(
                data.getStringExtra("room_rent_amount")?.toIntOrNull() ?: 0,
                if (data.getStringExtra("room_rent_periodicity") == "pw") RentPerWeek else MonthlyUnit,
            )
            // A room's size (double or not), whether it is available, its deposit and furnishing; the form asks no en-suite.
            val room = ResultFilter(
                (draft.roomCount + 1).toString(), rent, data.getIntExtra("room_roomSize", 2) == 2,
                data.getIntExtra("room_status", 0) == 0, data.getStringExtra("deposit")?.toIntOrNull(),
                data.getSerializableExtra("furnished") as Boolean?, null,
            )
            // The new room, numbered one past the current room count, is appended to a new list,
            // and the rooms are drawn again.
            draft.rooms = draft.rooms.orEmpty() + room
            showRooms(draft)
        }
    }

    /** The rooms offered, one line each, and the button that opens the room form for another. */
    private fun showRooms(draft: ShortLetDraft) {
        val list = root.findViewById<TextView>(R.id.roomList)
        list.visibility = View.VISIBLE
        // Example: a double room at 450 per week reads as the double-room label followed by "450
        // pw"; any room whose enabled is not true gets the single-room label.
        list.text = draft.rooms.orEmpty().joinToString("\n") { room ->
            val period = if (room.details?.period is RentPerWeek) "pw" else "pcm"
            "${getString(if (room.enabled == true) R.string.double_room else R.string.single_room)} ${room.details?.amount} $period"
        }
        // Drawing the rooms again after one is added clears the step's empty-rooms error.
        list.error = null
        val add = root.findViewById<View>(R.id.addRoom)
        add.visibility = View.VISIBLE
        add.setOnClickListener {
            // The form is told whether the advert is a whole property.
            roomForm.launch(
                android.content.Intent(requireContext(), com.ralletix.ui.screen.legacy.PlaceAdAddRoomActivity::class.java)
                    .putExtra("key_extra_whole_property", draft.isWholeProperty)
                    // The form shows a room's availability only for an advert being edited ("edit").
                    .putExtra("form_id", "new")
            )
        }
    }

    /** The areas picker (the legacy areas screen): the areas picked there become the draft's. */
    private val areasPicker = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { result ->
        val picked = result.data?.getSerializableExtra("areas") as? com.ralletix.model.business.PlaceAdFullAreaSet
        // A cancelled picker, or a result without an area set, leaves the draft's areas as they
        // were. Example: an index i with level 0 area a, no level 1 area and level 2 area c gives
        // c with parent a; an index with no area on any level is dropped.
        if (result.resultCode == android.app.Activity.RESULT_OK && picked != null) {
            // Each area picked, with the areas it lies in (its level 1 and level 0 areas) as its parents.
            val levels = (0..2).map { picked.getLevel(it).toList() }
            (flow.draft as RoomWantedDraft).areas = levels[2].indices.mapNotNull { i ->
                levels.fold(null as PostAdvertArea?) { parent, level -> level[i]?.let { PostAdvertArea(it.id, it.name, parent) } ?: parent }
            }
            showAreas(flow.draft as RoomWantedDraft)
        }
    }

    /** The areas searched in, and the button that opens the areas picker. */
    private fun showAreas(draft: RoomWantedDraft) {
        val chosen = root.findViewById<TextView>(R.id.chosenAreas)
        chosen.visibility = View.VISIBLE
        // Every area in the list is taken to be a PostAdvertArea, as the picker result above
        // builds them.
        chosen.text = draft.areas.joinToString(", ") { (it as PostAdvertArea).name }
        chosen.error = null
        val choose = root.findViewById<View>(R.id.chooseAreas)
        choose.visibility = View.VISIBLE
        choose.setOnClickListener {
            areasPicker.launch(android.content.Intent(requireContext(), com.ralletix.ui.screen.legacy.PlaceAdAreasActivity::class.java))
        }
    }

    /** A photo picked from the gallery: a copy of it joins the advert's photos, uploaded once the advert is posted. */
    private val photoPicker = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            // Captions are saved first because showPhotos rebuilds the caption fields from
            // flow.photos, which would drop what was typed.
            keepCaptions()
            // The picked content is copied into the cache under a name made unique by the current
            // time in milliseconds.
            val copy = java.io.File(requireContext().cacheDir, "advert_photo_${System.currentTimeMillis()}.jpg")
            requireContext().contentResolver.openInputStream(uri)?.use { input -> copy.outputStream().use { input.copyTo(it) } }
            // The new photo gets no caption and the list's size before it is added, 0 for the
            // first.
            flow.photos.add(com.ralletix.model.business.PendingPhoto(copy.path, null, flow.photos.size))
            showPhotos()
        }
    }

    /** The photos picked, each with its caption, and the button that picks another. */
    private fun showPhotos() {
        val list = root.findViewById<android.widget.LinearLayout>(R.id.photoList)
        list.visibility = View.VISIBLE
        // The fields are rebuilt from scratch, one per photo in list order, so child index i
        // belongs to photo i; keepCaptions relies on this.
        list.removeAllViews()
        flow.photos.forEach { photo ->
            list.addView(EditText(requireContext()).apply { setHint(R.string.post_photo_caption); setText(photo.caption) })
        }
        val add = root.findViewById<View>(R.id.addPhoto)
        add.visibility = View.VISIBLE
        add.setOnClickListener { photoPicker.launch("image/*") }
    }

    /** Each photo keeps the caption typed under it (none when blank). */
    private fun keepCaptions() {
        val list = root.findViewById<android.widget.LinearLayout>(R.id.photoList)
        // When no caption field exists at an index, or it holds only blanks, that photo's caption
        // is set to null.
        flow.photos.forEachIndexed { index, photo ->
            photo.caption = (list.getChildAt(index) as? EditText)?.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }
        }
    }

    /** The addresses the last postcode search found. */
    private var addresses: List<com.ralletix.model.business.address.Address> = emptyList()

    /** The postcode and its address search; the address the draft has is shown until another is chosen. */
    private fun showAddress(draft: ShortLetDraft) {
        val postcode = field(R.id.postcode)
        postcode.show(draft.postcode)
        root.findViewById<RadioGroup>(R.id.addresses).visibility = View.VISIBLE
        // The address already chosen is shown under the step title.
        if (draft.streetName != null) root.findViewById<TextView>(R.id.stepTitle).append("\n" + draft.streetName)
        val find = root.findViewById<View>(R.id.findAddress)
        find.visibility = View.VISIBLE
        find.setOnClickListener {
            val code = postcode.text.toString().trim()
            viewLifecycleOwner.lifecycleScope.launch {
                // Any failure, including no network, gives null here, and so does a response
                // without a body.
                val answer = runCatching {
                    kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                        (com.ralletix.App.instance.generatedComponent() as AppModule).createAddressDao().api
                            .searchByPostcode(RegionUtils.current().getCountryCode(), code).execute().body()?.addressList
                    }
                }.getOrNull()
                val found = answer.orEmpty()
                // Kept for onNext, which maps the checked radio button's index into this list; the
                // buttons below are added in the same order.
                addresses = found
                val list = root.findViewById<RadioGroup>(R.id.addresses)
                // A new search replaces the old buttons, so an earlier choice is lost.
                list.removeAllViews()
                found.forEach { address ->
                    list.addView(RadioButton(requireContext()).apply { id = View.generateViewId(); text = address.snippet })
                }
                // No answer (no network, or an error status) is not told as a postcode without addresses.
                postcode.error = if (answer == null) getString(R.string.error_message)
                    else if (found.isEmpty()) getString(R.string.postcode_not_found) else null
            }
        }
    }

    /**
     * Every text field of every step is an EditText of the shared layout.
     */
    private fun field(id: Int): EditText = root.findViewById(id)

    /** Shows the radio group [id] with a button per label, the one at [checked] chosen. */
    private fun choices(id: Int, labels: List<String>, checked: Int): RadioGroup = root.findViewById<RadioGroup>(id).apply {
        visibility = View.VISIBLE
        labels.forEachIndexed { index, label ->
            val button = RadioButton(requireContext()).apply { this.id = View.generateViewId(); text = label }
            addView(button)
            // A checked index of -1 or past the end checks nothing, for example a draft gender
            // that is not in the list.
            if (index == checked) check(button.id)
        }
    }

    /** The index of the chosen button of [group], or null. */
    private fun chosen(group: RadioGroup): Int? = group.indexOfChild(group.findViewById(group.checkedRadioButtonId)).takeIf { it >= 0 }

    /**
     * Created on first use, after the fragment is attached to its activity.
     */
    private val labels by lazy { LabelFormatter(requireActivity().application, 27) }

    /**
     * Fields are made visible only by the steps that use them.
     */
    private fun EditText.show(value: String?) {
        visibility = View.VISIBLE
        setText(value)
    }

    /**
     * The lists below fix the order of each step's radio buttons, so a button's index maps
     * straight to its value.
     */
    companion object {
        /** Who is searching: one person, or two. */
        private val seekerGenders = listOf(Gender.FEMALE, Gender.MALE, Gender.OTHER, Gender.FEMALE_AND_MALE, Gender.TWO_FEMALES, Gender.TWO_MALES)

        private val preferredGenders = listOf(AnyGender, FemaleOnly, MaleOnly)

        /**
         * A linked map, so its keys keep the order in which the buttons are added.
         */
        private val roomRequirements = linkedMapOf(
            SingleOrDoubleRoom to R.string.searching_for_single_or_double_room,
            DoubleRoom to R.string.searching_for_double_room,
            TwoRooms to R.string.searching_for_two_rooms,
        )

        private val advertiserTypes = listOf(LiveInLandlord, LiveOutLandlord, CurrentFlatmate, FormerFlatmate, CurrentTenants, Agent)

        /**
         * The label for each advertiser type; getValue would throw for a type missing here.
         */
        private val advertiserLabels = mapOf(
            LiveInLandlord to R.string.live_in_landlord,
            LiveOutLandlord to R.string.live_out_landlord,
            CurrentFlatmate to R.string.current_flatmate,
            FormerFlatmate to R.string.former_flatmate,
            CurrentTenants to R.string.current_tenant_or_flatmate,
            Agent to R.string.agent,
        )

        /** The title of each screen of the flow's screen orders. */
        fun titleOf(step: String): Int = when (step) {
            "property" -> R.string.post_step_property
            "whole_property" -> R.string.whole_property
            "address" -> R.string.address
            "advertiser" -> R.string.advertiser_type
            "rooms" -> R.string.post_step_rooms
            "availability" -> R.string.post_step_availability
            "existing_flatmates" -> R.string.existing_flatmates
            "new_flatmates" -> R.string.new_flatmate_preferences
            "summary" -> R.string.post_step_summary
            "photos" -> R.string.photos
            "seekers" -> R.string.about_you
            "seekers_search" -> R.string.about_your_search
            "seekers_flatmates_preferences" -> R.string.flatmate_preferences
            else -> R.string.searching_in
        }
    }
}
