/*
 * Suspend lambda whose int selector picks one of four jobs. Selector 0 builds the country-switch
 * sheet content: a header text framed by spacing and a divider, then radio rows for the United
 * Kingdom, the United States and France. Selectors 1, 2 and 3 hand SheetHandler.selectCountry the
 * UK, US or France config. invoke makes a fresh instance bound to the given continuation and runs
 * invokeSuspend at once with Unit; only selector 0 passes its result back, and the others return
 * Unit.
 */
package unnamed;

import com.ralletix.spareroomuk.R;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;

public final class CountrySwitchCoroutine extends SuspendLambda implements Function1<Object, Object> {
    /**
     * Selects the job; in invokeSuspend, any value other than 0, 1 or 2 takes the France branch.
     */
    public final int vat;
    /**
     * Supplies the form dependency for the content job and receives the chosen country in the
     * other jobs.
     */
    public final SheetHandler snapshotId;

    public CountrySwitchCoroutine(SheetHandler sheetHandler, Continuation resumeCallback, int i) {
        super(1, resumeCallback);
        this.vat = i;
        this.snapshotId = sheetHandler;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.vat;
        SheetHandler sheetHandler = this.snapshotId;
        switch (i) {
            case 0:
                return new CountrySwitchCoroutine(sheetHandler, (Continuation) obj, 0).invokeSuspend(Unit.INSTANCE);
            case 1:
                new CountrySwitchCoroutine(sheetHandler, (Continuation) obj, 1).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                new CountrySwitchCoroutine(sheetHandler, (Continuation) obj, 2).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                new CountrySwitchCoroutine(sheetHandler, (Continuation) obj, 3).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AdvertFormFields advertFormFields;
        Country country;
        Unit r40Var = Unit.INSTANCE;
        int i = this.vat;
        SheetHandler sheetHandler = this.snapshotId;
        switch (i) {
            case 0:
                CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                // The dependency is used here only as a source of strings and pixel dimensions.
                advertFormFields = (AdvertFormFields) sheetHandler.getDependency();
                advertFormFields.getClass();
                ArrayList arrayList = new ArrayList();
                String strZ = advertFormFields.getString(R.string.app_name);
                Object[] objArr = {strZ};
                // The header text is formatted with the app name as its single argument.
                String strZ2 = advertFormFields.getString(R.string.country_switch_text, objArr);
                ItemTypes itemTypes = ItemTypes.SPACE_TOP;
                int iE = advertFormFields.getDimensionPixelSize(R.dimen.margin);
                ItemSpace itemSpace = new ItemSpace(itemTypes, new SpaceItem7(iE));
                CountryTextItem vat = new CountryTextItem(new HeaderContent(strZ2));
                ItemTypes itemTypes2 = ItemTypes.SPACE_BOTTOM;
                int iE2 = advertFormFields.getDimensionPixelSize(R.dimen.margin);
                // List order is display order: top space, header, bottom space, divider, then the
                // country rows; both spaces use the same margin dimension.
                arrayList.addAll((Collection) CollectionsKt.listOf(new BadgeItem2[]{itemSpace, vat, new ItemSpace(itemTypes2, new SpaceItem7(iE2)), new DividerItem5()}));
                ItemTypes itemTypes3 = ItemTypes.UNITED_KINGDOM;
                String ukName = advertFormFields.getString(R.string.united_kingdom);
                country = CountryPrefs.INSTANCE.getDefaultCountry();
                // Each row pairs an item type with a flag icon, a localized name and the matching
                // ItemId4 check for that country.
                arrayList.add(new CountryRadioItem(itemTypes3, new CountryActionButtonItem(R.drawable.ic_uk, ukName, ItemId4.isUnitedKingdom())));
                ItemTypes itemTypes4 = ItemTypes.UNITED_STATES;
                arrayList.add(new CountryRadioItem(itemTypes4, new CountryActionButtonItem(R.drawable.ic_us, advertFormFields.getString(R.string.united_states), ItemId4.isUnitedStates())));
                ItemTypes itemTypes5 = ItemTypes.FRANCE;
                arrayList.add(new CountryRadioItem(itemTypes5, new CountryActionButtonItem(R.drawable.ic_france, advertFormFields.getString(R.string.france), ItemId4.isFrance())));
                // The content wraps the list as built, seven items long: four layout items and
                // three country rows.
                return new CountrySwitchContent(arrayList);
            case 1:
                CoroutineSingletons suspendState1 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                // Switches the sheet to the UK config; the caller gets Unit back, not a value.
                SheetHandler.selectCountry(sheetHandler, new RalleTixUkConfig());
                return r40Var;
            case 2:
                CoroutineSingletons suspendState2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                SheetHandler.selectCountry(sheetHandler, new RalleTixUsConfig());
                return r40Var;
            default:
                CoroutineSingletons suspendState3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                SheetHandler.selectCountry(sheetHandler, new FranceConfig());
                return r40Var;
        }
    }
}
