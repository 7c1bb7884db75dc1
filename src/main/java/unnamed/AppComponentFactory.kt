/*
 * Builds, by hand, the dependency graph for a component that holds a SavedStateHandle and hands
 * out view models. The class wraps an AppModule and a handle, and owns 107 SwitchingProvider2
 * instances with the ids 0 to 106. Every companion function takes the factory and builds one
 * dependency: it reads the application from the AppModule's context wrapper, casts shared values
 * from the AppModule's provider fields, and builds smaller parts through the factory's own create
 * functions. Nothing here is cached, so each call builds new objects and shares only what the
 * AppModule's providers return. Many paths pass through createCurrencyUtils or
 * createDraftRepository, and both need a non-null moduleConfig.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.internal.Contexts
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.internal.LazyClassKeyMap
import dagger.internal.Preconditions
import kotlinx.coroutines.Dispatchers
import javax.inject.Provider
import retrofit2.Retrofit
import unnamed.SwitchingProvider as SwitchingProvider2

/**
 * Both component and savedStateHandle are read-only properties with no custom getter, so every
 * companion function that reads factory.component or factory.savedStateHandle sees the same
 * objects that were passed to the constructor. Reading factory.component twice in one function
 * therefore gives one AppModule, not two. Every other dependency is rebuilt on each call, so two
 * callers never share an object this class constructed, only what the AppModule's providers hand
 * out.
 */
class AppComponentFactory(
  val component: AppModule,
  parent: ComponentParent,
  val savedStateHandle: SavedStateHandle
) : ComponentEntry, ComponentLifecycle {
  /**
   * Each provider field pairs the AppModule with this factory and a fixed integer id, and the id
   * is one less than the field's number: provider has 0, provider2 has 1 and provider50 has 49.
   * Kotlin initialises properties in declaration order, so all 107 instances exist once the
   * constructor returns. Each one gets a reference to this factory while the factory is still
   * being constructed, so a SwitchingProvider2 constructor that read the factory's other fields
   * would see the ones declared after it still unset.
   */
  val provider: SwitchingProvider2 = SwitchingProvider2(component, this, 0)

  val provider2: SwitchingProvider2 = SwitchingProvider2(component, this, 1)

  val provider3: SwitchingProvider2 = SwitchingProvider2(component, this, 2)

  val provider4: SwitchingProvider2 = SwitchingProvider2(component, this, 3)

  val provider5: SwitchingProvider2 = SwitchingProvider2(component, this, 4)

  val provider6: SwitchingProvider2 = SwitchingProvider2(component, this, 5)

  val provider7: SwitchingProvider2 = SwitchingProvider2(component, this, 6)

  val provider8: SwitchingProvider2 = SwitchingProvider2(component, this, 7)

  val provider9: SwitchingProvider2 = SwitchingProvider2(component, this, 8)

  val provider10: SwitchingProvider2 = SwitchingProvider2(component, this, 9)

  val provider11: SwitchingProvider2 = SwitchingProvider2(component, this, 10)

  val provider12: SwitchingProvider2 = SwitchingProvider2(component, this, 11)

  val provider13: SwitchingProvider2 = SwitchingProvider2(component, this, 12)

  val provider14: SwitchingProvider2 = SwitchingProvider2(component, this, 13)

  val provider15: SwitchingProvider2 = SwitchingProvider2(component, this, 14)

  val provider16: SwitchingProvider2 = SwitchingProvider2(component, this, 15)

  val provider17: SwitchingProvider2 = SwitchingProvider2(component, this, 16)

  val provider18: SwitchingProvider2 = SwitchingProvider2(component, this, 17)

  val provider19: SwitchingProvider2 = SwitchingProvider2(component, this, 18)

  val provider20: SwitchingProvider2 = SwitchingProvider2(component, this, 19)

  val provider21: SwitchingProvider2 = SwitchingProvider2(component, this, 20)

  val provider22: SwitchingProvider2 = SwitchingProvider2(component, this, 21)

  val provider23: SwitchingProvider2 = SwitchingProvider2(component, this, 22)

  val provider24: SwitchingProvider2 = SwitchingProvider2(component, this, 23)

  val provider25: SwitchingProvider2 = SwitchingProvider2(component, this, 24)

  val provider26: SwitchingProvider2 = SwitchingProvider2(component, this, 25)

  val provider27: SwitchingProvider2 = SwitchingProvider2(component, this, 26)

  val provider28: SwitchingProvider2 = SwitchingProvider2(component, this, 27)

  val provider29: SwitchingProvider2 = SwitchingProvider2(component, this, 28)

  val provider30: SwitchingProvider2 = SwitchingProvider2(component, this, 29)

  val provider31: SwitchingProvider2 = SwitchingProvider2(component, this, 30)

  val provider32: SwitchingProvider2 = SwitchingProvider2(component, this, 31)

  val provider33: SwitchingProvider2 = SwitchingProvider2(component, this, 32)

  val provider34: SwitchingProvider2 = SwitchingProvider2(component, this, 33)

  val provider35: SwitchingProvider2 = SwitchingProvider2(component, this, 34)

  val provider36: SwitchingProvider2 = SwitchingProvider2(component, this, 35)

  val provider37: SwitchingProvider2 = SwitchingProvider2(component, this, 36)

  val provider38: SwitchingProvider2 = SwitchingProvider2(component, this, 37)

  val provider39: SwitchingProvider2 = SwitchingProvider2(component, this, 38)

  val provider40: SwitchingProvider2 = SwitchingProvider2(component, this, 39)

  val provider41: SwitchingProvider2 = SwitchingProvider2(component, this, 40)

  val provider42: SwitchingProvider2 = SwitchingProvider2(component, this, 41)

  val provider43: SwitchingProvider2 = SwitchingProvider2(component, this, 42)

  val provider44: SwitchingProvider2 = SwitchingProvider2(component, this, 43)

  val provider45: SwitchingProvider2 = SwitchingProvider2(component, this, 44)

  val provider46: SwitchingProvider2 = SwitchingProvider2(component, this, 45)

  val provider47: SwitchingProvider2 = SwitchingProvider2(component, this, 46)

  val provider48: SwitchingProvider2 = SwitchingProvider2(component, this, 47)

  val provider49: SwitchingProvider2 = SwitchingProvider2(component, this, 48)

  val provider50: SwitchingProvider2 = SwitchingProvider2(component, this, 49)

  val provider51: SwitchingProvider2 = SwitchingProvider2(component, this, 50)

  val provider52: SwitchingProvider2 = SwitchingProvider2(component, this, 51)

  val provider53: SwitchingProvider2 = SwitchingProvider2(component, this, 52)

  val provider54: SwitchingProvider2 = SwitchingProvider2(component, this, 53)

  val provider55: SwitchingProvider2 = SwitchingProvider2(component, this, 54)

  val provider56: SwitchingProvider2 = SwitchingProvider2(component, this, 55)

  val provider57: SwitchingProvider2 = SwitchingProvider2(component, this, 56)

  val provider58: SwitchingProvider2 = SwitchingProvider2(component, this, 57)

  val provider59: SwitchingProvider2 = SwitchingProvider2(component, this, 58)

  val provider60: SwitchingProvider2 = SwitchingProvider2(component, this, 59)

  val provider61: SwitchingProvider2 = SwitchingProvider2(component, this, 60)

  val provider62: SwitchingProvider2 = SwitchingProvider2(component, this, 61)

  val provider63: SwitchingProvider2 = SwitchingProvider2(component, this, 62)

  val provider64: SwitchingProvider2 = SwitchingProvider2(component, this, 63)

  val provider65: SwitchingProvider2 = SwitchingProvider2(component, this, 64)

  val provider66: SwitchingProvider2 = SwitchingProvider2(component, this, 65)

  val provider67: SwitchingProvider2 = SwitchingProvider2(component, this, 66)

  val provider68: SwitchingProvider2 = SwitchingProvider2(component, this, 67)

  val provider69: SwitchingProvider2 = SwitchingProvider2(component, this, 68)

  val provider70: SwitchingProvider2 = SwitchingProvider2(component, this, 69)

  val provider71: SwitchingProvider2 = SwitchingProvider2(component, this, 70)

  val provider72: SwitchingProvider2 = SwitchingProvider2(component, this, 71)

  val provider73: SwitchingProvider2 = SwitchingProvider2(component, this, 72)

  val provider74: SwitchingProvider2 = SwitchingProvider2(component, this, 73)

  val provider75: SwitchingProvider2 = SwitchingProvider2(component, this, 74)

  val provider76: SwitchingProvider2 = SwitchingProvider2(component, this, 75)

  val provider77: SwitchingProvider2 = SwitchingProvider2(component, this, 76)

  val provider78: SwitchingProvider2 = SwitchingProvider2(component, this, 77)

  val provider79: SwitchingProvider2 = SwitchingProvider2(component, this, 78)

  val provider80: SwitchingProvider2 = SwitchingProvider2(component, this, 79)

  val provider81: SwitchingProvider2 = SwitchingProvider2(component, this, 80)

  val provider82: SwitchingProvider2 = SwitchingProvider2(component, this, 81)

  val provider83: SwitchingProvider2 = SwitchingProvider2(component, this, 82)

  val provider84: SwitchingProvider2 = SwitchingProvider2(component, this, 83)

  val provider85: SwitchingProvider2 = SwitchingProvider2(component, this, 84)

  val provider86: SwitchingProvider2 = SwitchingProvider2(component, this, 85)

  val provider87: SwitchingProvider2 = SwitchingProvider2(component, this, 86)

  val provider88: SwitchingProvider2 = SwitchingProvider2(component, this, 87)

  val provider89: SwitchingProvider2 = SwitchingProvider2(component, this, 88)

  val provider90: SwitchingProvider2 = SwitchingProvider2(component, this, 89)

  val provider91: SwitchingProvider2 = SwitchingProvider2(component, this, 90)

  val provider92: SwitchingProvider2 = SwitchingProvider2(component, this, 91)

  val provider93: SwitchingProvider2 = SwitchingProvider2(component, this, 92)

  val provider94: SwitchingProvider2 = SwitchingProvider2(component, this, 93)

  val provider95: SwitchingProvider2 = SwitchingProvider2(component, this, 94)

  val provider96: SwitchingProvider2 = SwitchingProvider2(component, this, 95)

  val provider97: SwitchingProvider2 = SwitchingProvider2(component, this, 96)

  val provider98: SwitchingProvider2 = SwitchingProvider2(component, this, 97)

  val provider99: SwitchingProvider2 = SwitchingProvider2(component, this, 98)

  val provider100: SwitchingProvider2 = SwitchingProvider2(component, this, 99)

  val provider101: SwitchingProvider2 = SwitchingProvider2(component, this, 100)

  val provider102: SwitchingProvider2 = SwitchingProvider2(component, this, 101)

  val provider103: SwitchingProvider2 = SwitchingProvider2(component, this, 102)

  val provider104: SwitchingProvider2 = SwitchingProvider2(component, this, 103)

  val provider105: SwitchingProvider2 = SwitchingProvider2(component, this, 104)

  val provider106: SwitchingProvider2 = SwitchingProvider2(component, this, 105)

  /**
   * This is the last switching provider, with id 106. The view model map built below does not read
   * any of these fields. For each id it looks up, it constructs a separate SwitchingProvider2 with
   * the same three kinds of argument.
   */
  val provider107: SwitchingProvider2 = SwitchingProvider2(component, this, 106)

  /** The view models of this component by class, each built by the provider of its id. */
  override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
      LazyClassKeyMap.of(ViewModelIds.ids.mapValues { (_, id) -> Provider { SwitchingProvider2(component, this, id).get() as ViewModel } })

  /**
   * Every call returns an empty map, so no view model class has an assisted entry.
   * getHiltViewModelMap, just above, is rebuilt on every call. It keeps the keys of
   * ViewModelIds.ids and turns each id into a Provider. On every get, that Provider constructs a
   * new SwitchingProvider2 for the id and casts the result to ViewModel. A result of any other
   * type throws ClassCastException at get time, not when the map is built.
   */
  override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

  companion object {
    // Builds a new AdvertFormFields from the application alone. The bodies of
    // provideAdvertFormFieldsSecond, Third, Fourth, Fifth and Sixth, and of the four member
    // createAdvertFormFields variants, are the same construction. Each call returns its own
    // instance, built the same way, and the suffixes mark no difference in the object.
    @JvmStatic
    fun provideAdvertFormFields(factory: AppComponentFactory): AdvertFormFields {
      val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper)
      return AdvertFormFields(application)
    }

    // Every LabelFormatter in this file is built from the application plus one integer, and this
    // one passes 27. The provide and create families do not line up by suffix.
    // provideLabelFormatterThird passes 5 while createLabelFormatterThird passes 26, and
    // provideLabelFormatterFourth passes 7 while createLabelFormatterFourth passes 28. Compare the
    // integer, not the name, before swapping one call for another.
    @JvmStatic
    fun provideLabelFormatter(factory: AppComponentFactory): LabelFormatter {
      val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper)
      return LabelFormatter(application, 27)
    }

    // The arguments are built in the order written. The SessionManager2 cast runs after
    // createAdvertDisplayHelper and before createAdvertFormViewModel, and a failed cast throws
    // ClassCastException before the later parts exist. createAdvertDisplayHelper already goes
    // through createCurrencyUtils, which checks moduleConfig. With a null moduleConfig, this
    // method therefore throws there, before reaching its own explicit check.
    @JvmStatic
    fun provideConversationScreenBuilder(factory: AppComponentFactory): ConversationScreenBuilder {
      val component = factory.component
      val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
      val displayHelper = factory.createAdvertDisplayHelper()
      val dateUtils = component.createAppContext()
      val sessionManager = component.requestClientProvider.get() as SessionManager2
      val formViewModel = factory.createAdvertFormViewModel()
      val featureManager = component.createPreferences()
      Preconditions.checkNotNull(factory.component.moduleConfig)
      Dispatchers.IO
      // Backoff is built with no arguments here, in provideInboxViewModel and in
      // provideListingSectionsBuilderSecond. providePictureDao is the one place that passes 1.
      val backoff = Backoff()
      val errorMapper = factory.createAuthErrorMapperSecond()
      return ConversationScreenBuilder(application, displayHelper, dateUtils, sessionManager, formViewModel, featureManager, backoff, errorMapper)
    }

    // Returns a ProfileSummaryBuilder from eight arguments, evaluated left to right.
    // createAdvertDisplayHelper builds its own ListingTextFormatter inside, and
    // createListingTextFormatter builds another for the fifth argument. The builder therefore gets
    // two separate text formatters, each with its own LabelFormatter(10) and CurrencyUtils,
    // although both come from the same recipe.
    @JvmStatic
    fun provideAdvertSummaryViewModel(factory: AppComponentFactory): ProfileSummaryBuilder {
      val component = factory.component
      return ProfileSummaryBuilder(
          ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper),
          component.createAppContext(),
          factory.createAdvertDisplayHelper(),
          component.createPreferences(),
          factory.createListingTextFormatter(),
          factory.createAdvertFormFields(),
          factory.createAuthErrorMapperSecond(),
          component.requestClientProvider.get() as SessionManager2
      )
    }

    // Nothing this factory builds before the explicit moduleConfig check goes through
    // createCurrencyUtils or createDraftRepository. That check is therefore where a null
    // moduleConfig first throws in this method, after the SessionManager2 cast has already run.
    // The view model is built from seven arguments in the order shown.
    @JvmStatic
    fun provideInboxViewModel(factory: AppComponentFactory): InboxViewModel2 {
      val component = factory.component
      val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
      val dateUtils = component.createAppContext()
      val formViewModel = factory.createAdvertFormViewModel()
      val errorMapper = factory.createAuthErrorMapperSecond()
      val sessionManager = component.requestClientProvider.get() as SessionManager2
      Preconditions.checkNotNull(factory.component.moduleConfig)
      Dispatchers.IO
      val backoff = Backoff()
      val featureManager = component.createPreferences()
      return InboxViewModel2(application, dateUtils, formViewModel, errorMapper, sessionManager, backoff, featureManager)
    }

    // Four application lookups feed this builder: one for the builder itself, one inside
    // createLabelFormatterThird (which passes 26), and one each for the formatters built inline
    // with 23 and 24. provideConversationScreenBuilderSecond builds formatters with 23 and 24 as
    // well, but separately, so the two paths never share those instances.
    @JvmStatic
    fun providePropertyOfferedAdvertBuilder(factory: AppComponentFactory): PropertyOfferedAdvertBuilder {
      val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper)
      val labelFormatter = factory.createLabelFormatterThird()
      val component = factory.component
      val application1 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
      val labelFormatter1 = LabelFormatter(application1, 23)
      val application2 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
      val labelFormatter2 = LabelFormatter(application2, 24)
      return PropertyOfferedAdvertBuilder(application, labelFormatter, labelFormatter1, labelFormatter2)
    }

    // Builds the ten constructor arguments from nine direct application lookups, all through the
    // same contextModule, plus the lookups inside the member builders it calls. It creates five
    // AdvertFormFields inline (formFields and formFields1 to formFields4) and none through
    // createAdvertFormFields. Changes to that member function therefore do not reach this builder.
    @JvmStatic
    fun provideAdvertItemsBuilder(factory: AppComponentFactory): AdvertItemsBuilder {
      val component = factory.component
      val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
      val contextModule = component.appWrapper
      val application1 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule)
      val featureManager = component.createPreferences()
      val sessionManager = component.requestClientProvider.get() as SessionManager2
      // This AdvertFormViewModel is built inline from the application, the preferences and the
      // session manager. formViewModel1 below comes from createAdvertFormViewModel, which takes
      // the application alone, and only formViewModel1 goes to the colour picker. The two objects
      // are separate even though both have the same type.
      val formViewModel = AdvertFormViewModel(application1, featureManager, sessionManager)
      val application2 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule)
      val formFields = AdvertFormFields(application2)
      val application3 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule)
      val formViewModel1 = factory.createAdvertFormViewModel()
      // ColorPickerViewModel is built with 0 here and with 1 in provideColorPickerViewModel. Both
      // take an application plus a new createAdvertFormViewModel result.
      val colorPicker = ColorPickerViewModel(application3, formViewModel1, 0)
      val application4 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule)
      val displayHelper = factory.createAdvertDisplayHelper()
      val priceCalculator = factory.createPriceCalculatorSecond()
      // AdvertSorter is built with 0 here and with 1 in provideCoordinatorThird. Its price
      // calculator comes from createPriceCalculatorSecond, the variant built from the application,
      // so building it checks moduleConfig through createCurrencyUtils.
      val sorter = AdvertSorter(application4, displayHelper, priceCalculator, 0)
      val application5 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule)
      val formFields1 = AdvertFormFields(application5)
      val application6 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule)
      val formFields2 = AdvertFormFields(application6)
      val application7 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule)
      val formFields3 = AdvertFormFields(application7)
      val application8 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule)
      val formFields4 = AdvertFormFields(application8)
      val errorMapper = factory.createAuthErrorMapperSecond()
      return AdvertItemsBuilder(application, formViewModel, formFields, colorPicker, sorter, formFields1, formFields2, formFields3, formFields4, errorMapper)
    }

    // Cache is built with 2 here. provideListingSectionsBuilderThird builds one with 1, and
    // provideResources2Second builds one with 3. Each gets its own CurrencyUtils from
    // createCurrencyUtils, so every Cache construction first requires a non-null moduleConfig, and
    // no Cache instance is shared between these paths.
    @JvmStatic
    fun provideCache(factory: AppComponentFactory): Cache =
        Cache(ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper), factory.createCurrencyUtils(), 2)

    @JvmStatic
    fun provideAdvertFormFieldsSecond(factory: AppComponentFactory): AdvertFormFields {
      val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper)
      return AdvertFormFields(application)
    }

    // Every inner object is built inline rather than through a provide function, though some match
    // one. The ErrorMessageBuilder argument has the same body as passwordValidator (flag 1), while
    // provideErrorMessageBuilder passes 0. ProfileBuilder gets 1 here and 0 in
    // provideProfileBuilder, and Scheduler gets 4. Editing those provide functions does not change
    // what this builder receives.
    @JvmStatic
    fun provideListingSectionsBuilder(factory: AppComponentFactory): ListingSectionsBuilder {
      val component = factory.component
      val contextModule = component.appWrapper
      return ListingSectionsBuilder(
          ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper),
          ValidatedNameViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule), factory.createDateUtils(), 1),
          ProfileBuilder(ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule), factory.createAuthErrorMapper(), 1),
          ErrorMessageBuilder(ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule), factory.createAuthErrorMapperThird(), 1),
          ListingUiFactory(ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule), factory.createLabelFormatterFourth()),
          Scheduler(ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule), component.createPreferences(), 4),
          factory.createAuthErrorMapperSecond()
      )
    }

    // Assembles fifteen arguments in order. The application lookups switch between the application
    // factory and Contexts.getApplication along the way, and from application6 onward every lookup
    // goes through Contexts with its own null check. FeaturedAdsBuilder gets 3 and 2 here, against
    // 1 and 0 in provideAdvertFormScreenBuilder. Downloader gets 0 and 3 here, against 1 in the
    // two other places that build one.
    @JvmStatic
    fun provideEditFormMessages(factory: AppComponentFactory): EditFormMessages {
      val component = factory.component
      val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
      val contextModule = component.appWrapper
      val application1 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule)
      val dateUtils = factory.createDateUtils()
      // ValidatedNameViewModel is built with 0 here and with 1 inside
      // provideListingSectionsBuilder. Both take createDateUtils, the factory's own DateUtils
      // built from the application, not the AppModule's createAppContext result.
      val nameViewModel = ValidatedNameViewModel(application1, dateUtils, 0)
      // Several dependencies below take the value from Contexts.getApplication instead of the application factory. Each
      // of those values is passed to checkNotNullFromProvides before it is used, and a new value is fetched for every
      // dependency.
      val context = contextModule.context
      val application2 = Contexts.getApplication(context)
      Preconditions.checkNotNullFromProvides(application2)
      val dateUtils1 = component.createAppContext()
      val sessionManager = component.requestClientProvider.get() as SessionManager2
      val formViewModel = AdvertFormViewModel(application2, dateUtils1, sessionManager)
      val application3 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
      val labelFormatter = factory.createLabelFormatterSecond()
      // OccupationViewModel takes 0 here and 1 in provideAdvertFormMapper. Both pair it with
      // createLabelFormatterSecond, which passes 10.
      val formLabelBuilder = OccupationViewModel(application3, labelFormatter, 0)
      val application4 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
      val formFields = factory.createAdvertFormFields()
      val uiFactory = ListingUiFactory(application4, formFields)
      val application5 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
      val labelFormatter1 = factory.createLabelFormatter()
      // The GenderSelectionViewModel flags in this file are 1 here and in
      // provideAdvertFormScreenBuilder, 2 and 3 in provideAdvertFormMapper, and 0 in
      // provideGenderSelectionViewModel and provideCoordinatorSecond. Every one of them pairs the
      // flag with a new createLabelFormatter result, which passes 3.
      val genderSelection = GenderSelectionViewModel(application5, labelFormatter1, 1)
      val application6 = Contexts.getApplication(context)
      Preconditions.checkNotNullFromProvides(application6)
      val dateUtils2 = component.createAppContext()
      val downloader = Downloader(application6, dateUtils2, 0)
      val application7 = Contexts.getApplication(context)
      Preconditions.checkNotNullFromProvides(application7)
      val textFormatter = factory.createListingTextFormatter()
      val uiFactory1 = ListingUiFactory(application7, textFormatter)
      val application8 = Contexts.getApplication(context)
      Preconditions.checkNotNullFromProvides(application8)
      val featuredAds = factory.createFeaturedAdsViewModel()
      val featuredAdsBuilder = FeaturedAdsBuilder(application8, featuredAds, 3)
      val application9 = Contexts.getApplication(context)
      Preconditions.checkNotNullFromProvides(application9)
      val featuredAds1 = factory.createFeaturedAdsViewModel()
      val featuredAdsBuilder1 = FeaturedAdsBuilder(application9, featuredAds1, 2)
      val application10 = Contexts.getApplication(context)
      Preconditions.checkNotNullFromProvides(application10)
      val dateUtils3 = component.createAppContext()
      val downloader1 = Downloader(application10, dateUtils3, 3)
      // formFields1 comes from createAdvertFormFieldsFourth. formFields2 and formFields3 are built
      // inline from applications obtained through Contexts. All three are built the same way from
      // an application, but they are three separate instances.
      val formFields1 = factory.createAdvertFormFieldsFourth()
      val application11 = Contexts.getApplication(context)
      Preconditions.checkNotNullFromProvides(application11)
      val formFields2 = AdvertFormFields(application11)
      val application12 = Contexts.getApplication(context)
      Preconditions.checkNotNullFromProvides(application12)
      val formFields3 = AdvertFormFields(application12)
      val errorMapper = factory.createAuthErrorMapperSecond()
      return EditFormMessages(
          application, nameViewModel, formViewModel, formLabelBuilder, uiFactory, genderSelection, downloader,
          uiFactory1, featuredAdsBuilder, featuredAdsBuilder1, downloader1, formFields1, formFields2, formFields3, errorMapper
      )
    }

    // component.createDraftRepository is the AppModule's function, not this factory's
    // createDraftRepository, and its result is stored in a local named httpClient.
    // createPriceCalculator, called below, calls component.createAuthService and
    // component.createDraftRepository again. One call here therefore asks the AppModule for each
    // of those twice, and the two AccountDao and PriceCalculator inputs are separate results.
    @JvmStatic
    fun provideResources2(factory: AppComponentFactory): Resources2 {
      val component = factory.component
      val typeConverters = component.createTypeConverters()
      val authService = component.createAuthService()
      val httpClient = component.createDraftRepository()
      val adapterFactory = CallAdapterFactory(21, false)
      // ConfigHolder gets 0 here and in createPriceCalculator, and 1 inside
      // createAlertCheckBoxBinding.
      val configHolder = ConfigHolder(0)
      val accountDao = AccountDao(authService, httpClient, adapterFactory, configHolder)
      val priceCalculator = factory.createPriceCalculator()
      // Throws ClassCastException if the AppModule's userPreferencesProvider yields anything other
      // than a UserPreferencesStore. By then createPriceCalculator has already run, so its
      // Retrofit service exists even when this cast fails.
      val preferencesStore = component.userPreferencesProvider.get() as UserPreferencesStore
      val animationRepository = component.createAnimationRepository()
      val checkBoxBinding = factory.createAlertCheckBoxBinding()
      val networkRepository = component.createNetworkRepository()
      Preconditions.checkNotNull(component.moduleConfig)
      Dispatchers.IO
      return Resources2(typeConverters, accountDao, priceCalculator, preferencesStore, animationRepository, checkBoxBinding, networkRepository)
    }

    // This ProfileBuilder, built with 0, uses createAuthErrorMapper, the mapper variant that
    // passes 0. provideListingSectionsBuilder builds another ProfileBuilder with 1.
    @JvmStatic
    fun provideProfileBuilder(factory: AppComponentFactory): ProfileBuilder =
        ProfileBuilder(ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper), factory.createAuthErrorMapper(), 0)

    // Dialogs takes only the application. provideAdvertFormViewModel, provideInboxViewModelSecond,
    // provideCoordinator and others build Dialogs inline instead of calling this function.
    @JvmStatic
    fun provideDialogs(factory: AppComponentFactory): Dialogs {
      val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper)
      return Dialogs(application)
    }

    // AddressBuilder is built in two shapes in this file. One is (application,
    // createAuthErrorMapperSecond, flag): 3 here, 4 in Third, 0 in Fourth, 2 in Fifth and 1 inside
    // providePictureDaoSecond. The other is (error mapper, FeatureFlags, application), used in
    // provideAddressBuilderSecond and inside provideListingUiFactorySecond.
    @JvmStatic
    fun provideAddressBuilder(factory: AppComponentFactory): AddressBuilder =
        AddressBuilder(ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper), factory.createAuthErrorMapperSecond(), 3)

    // The ObjectAdapter is built with the named priceCalculator argument, so any other
    // ObjectAdapter parameters keep their defaults. The price calculator is built before the draft
    // repository, and both check moduleConfig on the way, the first through createCurrencyUtils.
    @JvmStatic
    fun provideUrgentInfoBinding(factory: AppComponentFactory): UrgentInfoBinding =
        UrgentInfoBinding(ObjectAdapter(priceCalculator = factory.createPriceCalculatorSecond()), factory.createDraftRepository())

    // Uses the same FeatureManager recipe as the member createFeatureManager, and adds a
    // moduleConfig null check after the session manager cast. Callers that go through
    // createFeatureManager, such as provideCoordinator and provideCombiner, skip that check.
    @JvmStatic
    fun provideFeatureManager(factory: AppComponentFactory): FeatureManager {
      val component = factory.component
      val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
      val sessionManager = component.requestClientProvider.get() as SessionManager2
      Preconditions.checkNotNull(component.moduleConfig)
      Dispatchers.IO
      return FeatureManager(application, sessionManager)
    }

    // component.provider3 is the AppModule's provider field, not this factory's provider3 (id 2).
    // Its value must be a FeatureFlags or the cast throws ClassCastException. The error mapper has
    // already been built when the cast runs.
    @JvmStatic
    fun provideAddressBuilderSecond(factory: AppComponentFactory): AddressBuilder {
      val component = factory.component
      return AddressBuilder(factory.createAuthErrorMapperSecond(), component.provider3.get() as FeatureFlags, ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper))
    }

    // The arguments are evaluated in order. The AdvertFormMapper is fully built before the session
    // manager and UserInterestsSyncWorker casts run. Backoff(1) and CallAdapterFactory(1, false)
    // appear nowhere else in the file. createPreferences is called twice, once inside the mapper
    // and once for the last argument.
    @JvmStatic
    fun providePictureDao(factory: AppComponentFactory): PictureDao {
      val component = factory.component
      return PictureDao(
          AdvertFormMapper(
              ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper),
              component.createPreferences(),
              Backoff(1),
              CallAdapterFactory(1, false),
              factory.createLabelFormatterSecond(),
              factory.createAdvertFormFieldsSecond()
          ),
          component.requestClientProvider.get() as SessionManager2,
          FormLabelBuilder(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper), factory.createLabelFormatterSecond(), 2),
          component.provider19.get() as UserInterestsSyncWorker,
          DraftAdvertStateDao(25, false),
          component.createPreferences()
      )
    }

    // This ListingSectionsBuilder overload takes six arguments. featureManager is the
    // FeatureManager from createFeatureManager, while featureManager1 is
    // component.createPreferences. These are two different kinds of object despite the similar
    // local names.
    @JvmStatic
    fun provideListingSectionsBuilderSecond(factory: AppComponentFactory): ListingSectionsBuilder {
      val component = factory.component
      val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
      val featureManager = factory.createFeatureManager()
      val errorMapper = factory.createAuthErrorMapperSecond()
      Preconditions.checkNotNull(factory.component.moduleConfig)
      Dispatchers.IO
      val backoff = Backoff()
      val featureManager1 = component.createPreferences()
      val displayHelper = factory.createAdvertDisplayHelper()
      return ListingSectionsBuilder(application, featureManager, errorMapper, backoff, featureManager1, displayHelper)
    }

    // Calls requestClientProvider.get four times and casts each result to SessionManager2. Whether
    // those four results are one object depends on the AppModule's provider. advertBuilder1 is
    // built with the same recipe as providePropertyOfferedAdvertBuilderSixth, but inline.
    @JvmStatic
    fun provideListingSectionsBuilderThird(factory: AppComponentFactory): ListingSectionsBuilder {
      val component = factory.component
      val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
      val errorMapper = factory.createAuthErrorMapperSecond()
      val contextModule = component.appWrapper
      val application1 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule)
      val formFields = AdvertFormFields(application1)
      val context = contextModule.context
      val application2 = Contexts.getApplication(context)
      Preconditions.checkNotNullFromProvides(application2)
      val sessionManager = component.requestClientProvider.get() as SessionManager2
      // Parser gets 1 here and 0 in provideAdvertFormViewModelSixth, and both take the application
      // and the session manager.
      val parser = Parser(application2, sessionManager, 1)
      val application3 = Contexts.getApplication(context)
      Preconditions.checkNotNullFromProvides(application3)
      val sessionManager1 = component.requestClientProvider.get() as SessionManager2
      val dateUtils = component.createAppContext()
      val currencyUtils = factory.createCurrencyUtils()
      // This PropertyOfferedAdvertBuilder overload takes the application last, after the currency
      // utilities, the app context and the session manager. Every other
      // PropertyOfferedAdvertBuilder built in this file takes the application first.
      val advertBuilder = PropertyOfferedAdvertBuilder(currencyUtils, dateUtils, sessionManager1, application3)
      val application4 = Contexts.getApplication(context)
      Preconditions.checkNotNullFromProvides(application4)
      val currencyUtils1 = factory.createCurrencyUtils()
      val cache = Cache(application4, currencyUtils1, 1)
      val application5 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
      val dateUtils1 = component.createAppContext()
      val sessionManager2 = component.requestClientProvider.get() as SessionManager2
      val objectAdapter = ListingQuotasHelper(component.requestClientProvider.get() as SessionManager2)
      val advertBuilder1 = PropertyOfferedAdvertBuilder(application5, dateUtils1, sessionManager2, objectAdapter)
      return ListingSectionsBuilder(application, errorMapper, formFields, parser, advertBuilder, cache, advertBuilder1)
    }

    // Makes three application lookups: one for the view model and one for each of its two separate
    // Dialogs instances.
    @JvmStatic
    fun provideAdvertFormViewModel(factory: AppComponentFactory): AdvertFormViewModel {
      val component = factory.component
      val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
      val application1 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
      val dialogs = Dialogs(application1)
      val application2 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper)
      val dialogs1 = Dialogs(application2)
      return AdvertFormViewModel(application, dialogs, dialogs1)
    }

    // createPriceCalculator runs first and creates its Retrofit service.
    // createAlertCheckBoxBinding then checks moduleConfig, and the explicit check below runs again
    // after the network repository has been built.
    @JvmStatic
    fun provideBoostBinding(factory: AppComponentFactory): BoostBinding {
      val priceCalculator = factory.createPriceCalculator()
      val checkBoxBinding = factory.createAlertCheckBoxBinding()
      val component = factory.component
      val networkRepository = component.createNetworkRepository()
      Preconditions.checkNotNull(component.moduleConfig)
      Dispatchers.IO
      return BoostBinding(priceCalculator, checkBoxBinding, networkRepository)
    }

    // Builds nine arguments. createFilterListViewModel builds an AdvertRepository through
    // createAdvertRepository, and that builds a full AdvertDisplayHelper. Together with
    // displayHelper, one call here therefore constructs two display helpers.
    // createSearchFiltersItems adds another ListingTextFormatter of its own.
    @JvmStatic
    fun provideInboxViewModelSecond(factory: AppComponentFactory): InboxViewModel3 {
      val component = factory.component
      val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
      val errorMapper = factory.createAuthErrorMapperSecond()
      val dateUtils = component.createAppContext()
      val displayHelper = factory.createAdvertDisplayHelper()
      val contextModule = component.appWrapper
      val application1 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule)
      val dialogs = Dialogs(application1)
      val application2 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule)
      val dialogs1 = Dialogs(application2)
      val formFields = factory.createAdvertFormFieldsFourth()
      val filterList = factory.createFilterListViewModel()
      val filtersItems = factory.createSearchFiltersItems()
      return InboxViewModel3(application, errorMapper, dateUtils, displayHelper, dialogs, dialogs1, formFields, filterList, filtersItems)
    }

    @JvmStatic
    fun providePropertyOfferedAdvertBuilderSecond(factory: AppComponentFactory): PropertyOfferedAdvertBuilder {
      val component = factory.component
      val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
      val application1 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
      val labelFormatter = LabelFormatter(application1, 0)
      // Every StringUtils built in this file passes false. LabelFormatter with 0, just above, is
      // built only in this function.
      val stringUtils = StringUtils(false)
      val currencyUtils = factory.createCurrencyUtils()
      return PropertyOfferedAdvertBuilder(application, labelFormatter, stringUtils, currencyUtils)
    }

    // httpClientProvider's value is cast to ConnectivityChecker. The same provider is cast the
    // same way in provideResources2Second, in providePriceCalculator and twice in provideCombiner,
    // and each get is a separate call.
    @JvmStatic
    fun provideListingUiFactory(factory: AppComponentFactory): ListingUiFactory {
      val component = factory.component
      return ListingUiFactory(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper), component.httpClientProvider.get() as ConnectivityChecker)
    }

    @JvmStatic
    fun provideAdvertFormViewModelSecond(factory: AppComponentFactory): AdvertFormViewModel =
        AdvertFormViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper), StringUtils(false), factory.createCurrencyUtils())

    // Builds two PropertyOfferedAdvertBuilder instances. The first wraps createCoordinatorThird.
    // The second wraps createFeatureManager and createAdvertRepository, which builds a full
    // AdvertDisplayHelper, so this one Coordinator pulls in price calculators, label formatters
    // and currency utilities several levels down. Scheduler gets 3.
    @JvmStatic
    fun provideCoordinator(factory: AppComponentFactory): Coordinator {
      val component = factory.component
      val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
      val contextModule = component.appWrapper
      val application1 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule)
      val coordinator = factory.createCoordinatorThird()
      val application2 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper)
      val dialogs = Dialogs(application2)
      val stringUtils = StringUtils(false)
      val advertBuilder = PropertyOfferedAdvertBuilder(application1, coordinator, dialogs, stringUtils)
      val context = contextModule.context
      val application3 = Contexts.getApplication(context)
      Preconditions.checkNotNullFromProvides(application3)
      val featureManager = factory.createFeatureManager()
      val advertRepository = factory.createAdvertRepository()
      val stringUtils1 = StringUtils(false)
      val advertBuilder1 = PropertyOfferedAdvertBuilder(application3, featureManager, advertRepository, stringUtils1)
      val errorMapper = factory.createAuthErrorMapperSecond()
      val application4 = Contexts.getApplication(context)
      Preconditions.checkNotNullFromProvides(application4)
      val featureManager1 = component.createPreferences()
      val scheduler = Scheduler(application4, featureManager1, 3)
      return Coordinator(application, advertBuilder, advertBuilder1, errorMapper, scheduler)
    }

    // AdvertMapper2 is built only here, with 0. The currency utilities and the display helper are
    // both built before it.
    @JvmStatic
    fun providePropertyOfferedAdvertBuilderThird(factory: AppComponentFactory): PropertyOfferedAdvertBuilder =
        PropertyOfferedAdvertBuilder(
            ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper),
            factory.createCurrencyUtils(),
            factory.createAdvertDisplayHelper(),
            AdvertMapper2(0)
        )

    // The Scheduler flags across the file are 5 here, 4 in provideListingSectionsBuilder, 3 in
    // provideCoordinator, 2 in provideConversationScreenBuilderSecond and 1 in
    // provideAdvertFormViewModelNinth. Every one also takes an application and a
    // component.createPreferences result.
    @JvmStatic
    fun provideScheduler(factory: AppComponentFactory): Scheduler {
      val component = factory.component
      return Scheduler(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper), component.createPreferences(), 5)
    }

    // Builds a four-argument builder from the application, the currency utilities, the AppModule's
    // app context and its preferences, with the currency utilities checking moduleConfig.
    @JvmStatic
    fun providePropertyOfferedAdvertBuilderFourth(factory: AppComponentFactory): PropertyOfferedAdvertBuilder {
      val component = factory.component
      return PropertyOfferedAdvertBuilder(
          ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper),
          factory.createCurrencyUtils(),
          component.createAppContext(),
          component.createPreferences()
      )
    }

    // Builds its AddressBuilder with the same three arguments as provideAddressBuilderSecond, but
    // inline, reading the application twice, once for the factory and once for the address
    // builder.
    @JvmStatic
    fun provideListingUiFactorySecond(factory: AppComponentFactory): ListingUiFactory {
      val component = factory.component
      return ListingUiFactory(
          ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper),
          AddressBuilder(factory.createAuthErrorMapperSecond(), component.provider3.get() as FeatureFlags, ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper))
      )
    }

    // Follows the shape of providePropertyOfferedAdvertBuilderSecond, except that the AppModule's
    // app context replaces the LabelFormatter(0) in the second position.
    @JvmStatic
    fun providePropertyOfferedAdvertBuilderFifth(factory: AppComponentFactory): PropertyOfferedAdvertBuilder {
      val component = factory.component
      return PropertyOfferedAdvertBuilder(
          ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper),
          component.createAppContext(),
          StringUtils(false),
          factory.createCurrencyUtils()
      )
    }

    @JvmStatic
    fun provideAdvertFormViewModelThird(factory: AppComponentFactory): AdvertFormViewModel =
        AdvertFormViewModel(
            ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper),
            factory.createAdvertFormFieldsSecond(),
            factory.createLabelFormatterSecond()
        )

    // Builds the view model from five arguments. createAdvertFormFieldsThird and
    // createListingTextFormatter each build their own parts, and the text formatter checks
    // moduleConfig through createCurrencyUtils.
    @JvmStatic
    fun providePaymentPeriodViewModel(factory: AppComponentFactory): PaymentPeriodViewModel {
      val component = factory.component
      return PaymentPeriodViewModel(
          ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper),
          component.createAppContext(),
          factory.createAdvertFormFieldsThird(),
          StringUtils(false),
          factory.createListingTextFormatter()
      )
    }

    // There are three PostAdItemsBuilder recipes, each with eight arguments: this one; the member
    // createPostAdItemsBuilder, used by providePostAdItemsBuilderThird and
    // provideAdvertEditViewModel, with a different order and types; and
    // providePostAdItemsBuilderSecond. They are not interchangeable.
    @JvmStatic
    fun providePostAdItemsBuilder(factory: AppComponentFactory): PostAdItemsBuilder {
      val component = factory.component
      return PostAdItemsBuilder(
          ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper),
          component.createPreferences(),
          component.createAppContext(),
          factory.createAdvertFormFields(),
          factory.createLabelFormatter(),
          factory.createLabelFormatterSecond(),
          factory.createListingTextFormatter(),
          factory.createAdvertFormFieldsFourth()
      )
    }

    // Builds seventeen filter parts in order. createFilterListViewModel runs first and reaches
    // createCurrencyUtils through createAdvertRepository's display helper, so a null moduleConfig
    // throws before any section exists. After the first section, Contexts.getApplication supplies
    // fourteen applications.
    @JvmStatic
    fun provideSearchFilterCollection(factory: AppComponentFactory): SearchFilterCollection {
      val filterList = factory.createFilterListViewModel()
      val textFormatter = factory.createListingTextFormatter()
      val component = factory.component
      val featureManager = component.createPreferences()
      val contextModule = component.appWrapper
      val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule)
      // Each filter section below gets its own application value, fetched from the context and
      // passed to checkNotNullFromProvides.
      val availabilitySection = AvailabilityFilterSection(featureManager, textFormatter, application)
      val context = contextModule.context
      val application1 = Contexts.getApplication(context)
      Preconditions.checkNotNullFromProvides(application1)
      val roomAndPriceFilters = RoomAndPriceFilters(application1)
      // Each filter built with a one-argument or (application, flag) constructor has its options,
      // selections and listeners set straight after construction. Each gets a new empty ArrayList,
      // LinkedHashMap and ArrayList, so no two filters share a list or map. AgeRangeFilter gets
      // only options.
      roomAndPriceFilters.options = ArrayList()
      roomAndPriceFilters.selections = LinkedHashMap()
      roomAndPriceFilters.listeners = ArrayList()
      val application2 = Contexts.getApplication(context)
      Preconditions.checkNotNullFromProvides(application2)
      val formFields = factory.createAdvertFormFieldsThird()
      val currencyUtils = factory.createCurrencyUtils()
      val roomAndPriceFilters1 = RoomAndPriceFilters(application2, formFields, currencyUtils)
      val application3 = Contexts.getApplication(context)
      Preconditions.checkNotNullFromProvides(application3)
      val featureManager1 = component.createPreferences()
      val filtersViewModel = SearchFiltersViewModel(application3, featureManager1)
      val textFormatter1 = factory.createListingTextFormatter()
      val featureManager2 = component.createPreferences()
      val labelFormatter = factory.createLabelFormatterSecond()
      val application4 = Contexts.getApplication(context)
      Preconditions.checkNotNullFromProvides(application4)
      val propertySection = PropertyFilterSection(textFormatter1, featureManager2, labelFormatter, application4)
      val application5 = Contexts.getApplication(context)
      Preconditions.checkNotNullFromProvides(application5)
      val featureManager3 = component.createPreferences()
      val sharingSection = SharingFilterSection(application5, featureManager3)
      val application6 = Contexts.getApplication(context)
      Preconditions.checkNotNullFromProvides(application6)
      val advertiserTypeFilter = AdvertiserTypeFilter(application6, 0)
      advertiserTypeFilter.options = ArrayList()
      advertiserTypeFilter.selections = LinkedHashMap()
      advertiserTypeFilter.listeners = ArrayList()
      val filtersItems = factory.createSearchFiltersItems()
      val application7 = Contexts.getApplication(context)
      Preconditions.checkNotNullFromProvides(application7)
      val ageRangeFilter = AgeRangeFilter(application7, 0)
      ageRangeFilter.options = ArrayList()
      val textFormatter2 = factory.createListingTextFormatter()
      val featureManager4 = component.createPreferences()
      val application8 = Contexts.getApplication(context)
      Preconditions.checkNotNullFromProvides(application8)
      val seekerTypeFilter = SeekerTypeFilter(featureManager4, textFormatter2, application8)
      val application9 = Contexts.getApplication(context)
      Preconditions.checkNotNullFromProvides(application9)
      // RoomFilterSection is built three times: with 0, with form fields and currency utilities,
      // and with 1. Only the two built with a flag have the empty collections assigned afterwards.
      val roomSection = RoomFilterSection(application9, 0)
      roomSection.options = ArrayList()
      roomSection.selections = LinkedHashMap()
      roomSection.listeners = ArrayList()
      val application10 = Contexts.getApplication(context)
      Preconditions.checkNotNullFromProvides(application10)
      val formFields1 = factory.createAdvertFormFieldsThird()
      val currencyUtils1 = factory.createCurrencyUtils()
      val roomSection1 = RoomFilterSection(application10, formFields1, currencyUtils1)
      val application11 = Contexts.getApplication(context)
      Preconditions.checkNotNullFromProvides(application11)
      val labelFormatter1 = factory.createLabelFormatterSecond()
      val filterOptions = FilterOptionsViewModel(application11, labelFormatter1)
      val application12 = Contexts.getApplication(context)
      Preconditions.checkNotNullFromProvides(application12)
      val featureManager5 = component.createPreferences()
      val filterOptions1 = FilterOptionsViewModel(application12, featureManager5)
      val application13 = Contexts.getApplication(context)
      Preconditions.checkNotNullFromProvides(application13)
      val relationshipStatusFilter = RelationshipStatusFilter(application13, 0)
      relationshipStatusFilter.options = ArrayList()
      relationshipStatusFilter.selections = LinkedHashMap()
      relationshipStatusFilter.listeners = ArrayList()
      val application14 = Contexts.getApplication(context)
      Preconditions.checkNotNullFromProvides(application14)
      val roomSection2 = RoomFilterSection(application14, 1)
      roomSection2.options = ArrayList()
      roomSection2.selections = LinkedHashMap()
      roomSection2.listeners = ArrayList()
      return SearchFilterCollection(
          filterList, availabilitySection, roomAndPriceFilters, roomAndPriceFilters1, filtersViewModel, propertySection,
          sharingSection, advertiserTypeFilter, filtersItems, ageRangeFilter, seekerTypeFilter, roomSection, roomSection1,
          filterOptions, filterOptions1, relationshipStatusFilter, roomSection2
      )
    }

    // Wraps the AppModule's createAppContext result. No application lookup or moduleConfig check
    // happens on this path in this class.
    @JvmStatic
    fun provideDateFormatHelper(factory: AppComponentFactory): DateFormatHelper =
        DateFormatHelper(factory.component.createAppContext())

    @JvmStatic
    fun provideAddressBuilderThird(factory: AppComponentFactory): AddressBuilder =
        AddressBuilder(ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper), factory.createAuthErrorMapperSecond(), 4)

    // Declared to return PasswordBuilder but returns an ErrorMessageBuilder, so for this to
    // compile ErrorMessageBuilder must be a PasswordBuilder. Flag 1 matches the
    // ErrorMessageBuilder built inside provideListingSectionsBuilder, while
    // provideErrorMessageBuilder passes 0.
    @JvmStatic
    fun passwordValidator(factory: AppComponentFactory): PasswordBuilder =
        ErrorMessageBuilder(ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper), factory.createAuthErrorMapperThird(), 1)

    // Ignores the factory and returns a new UpgradeBuilder on every call.
    @JvmStatic
    fun upgradeTracker(factory: AppComponentFactory): UpgradeBuilder = UpgradeBuilder()

    // Builds a one-argument AdvertRepository. The member createAdvertRepository also takes a
    // display helper and StringUtils, so it builds a much larger graph than this one.
    @JvmStatic
    fun provideAdvertRepository(factory: AppComponentFactory): AdvertRepository =
        AdvertRepository(ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper))

    @JvmStatic
    fun provideLabelFormatterSecond(factory: AppComponentFactory): LabelFormatter {
      val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper)
      return LabelFormatter(application, 2)
    }

    // Builds eighteen arguments. provider13, provider22 and provider6 are the AppModule's provider
    // fields, cast to NotificationService, BasicOfferedAdvertHandler and JsonConverter. provider22
    // is read twice, once for the top-level argument and once inside advertBuilder1. The
    // LabelFormatter values are 4, 6, 18 and 1, plus createLabelFormatterThird (26).
    @JvmStatic
    fun provideAdvertEditViewModel(factory: AppComponentFactory): HomeViewModel3 {
      val component = factory.component
      val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
      val sessionManager = component.requestClientProvider.get() as SessionManager2
      val featureManager = component.createPreferences()
      val notificationService = component.provider13.get() as NotificationService
      val contextModule = component.appWrapper
      val application1 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule)
      val labelFormatter = LabelFormatter(application1, 4)
      val application2 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule)
      val dialogs = Dialogs(application2)
      val postAdItemsBuilder = factory.createPostAdItemsBuilder()
      val coordinator = factory.createCoordinator()
      val offeredAdvertHandler = component.provider22.get() as BasicOfferedAdvertHandler
      val application3 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule)
      val offeredAdvertHandler1 = component.provider22.get() as BasicOfferedAdvertHandler
      val application4 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule)
      val labelFormatter1 = factory.createLabelFormatterThird()
      val featureManager1 = component.createPreferences()
      // advertBuilder is built from application4 and then nested inside advertBuilder1, which uses
      // the earlier application3. Only advertBuilder1 reaches HomeViewModel3.
      val advertBuilder = PropertyOfferedAdvertBuilder(application4, labelFormatter1, featureManager1)
      val advertBuilder1 = PropertyOfferedAdvertBuilder(application3, offeredAdvertHandler1, advertBuilder)
      val application5 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule)
      val formFields = AdvertFormFields(application5)
      val application6 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule)
      val labelFormatter2 = LabelFormatter(application6, 6)
      val application7 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule)
      val labelFormatter3 = LabelFormatter(application7, 18)
      val application8 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule)
      // createCoordinatorSecond is called twice. uiFactory wraps the first result and coordinator2
      // is the second, so the view model holds two separate four-argument Coordinators.
      val coordinator1 = factory.createCoordinatorSecond()
      val uiFactory = ListingUiFactory(application8, coordinator1)
      val coordinator2 = factory.createCoordinatorSecond()
      val application9 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule)
      val formFields1 = AdvertFormFields(application9)
      val application10 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule)
      val jsonConverter = component.provider6.get() as JsonConverter
      val uiFactory1 = ListingUiFactory(application10, jsonConverter)
      val application11 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule)
      val labelFormatter4 = LabelFormatter(application11, 1)
      return HomeViewModel3(
          application, sessionManager, featureManager, notificationService, labelFormatter, dialogs, postAdItemsBuilder,
          coordinator, offeredAdvertHandler, advertBuilder1, formFields, labelFormatter2, labelFormatter3, uiFactory,
          coordinator2, formFields1, uiFactory1, labelFormatter4
      )
    }

    // Builds a six-argument AdvertFormMapper. The preview builder uses 0 here and 1 in
    // provideConversationScreenBuilderSecond. GenderSelectionViewModel is built with 2 and 3, each
    // with its own createLabelFormatter result.
    @JvmStatic
    fun provideAdvertFormMapper(factory: AppComponentFactory): AdvertFormMapper {
      val component = factory.component
      val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
      val contextModule = component.appWrapper
      val application1 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule)
      val formFields = factory.createAdvertFormFieldsThird()
      val previewBuilder = AdvertPreviewBuilder(application1, formFields, 0)
      val application2 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule)
      val labelFormatter = factory.createLabelFormatter()
      val genderSelection = GenderSelectionViewModel(application2, labelFormatter, 2)
      val application3 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule)
      val labelFormatter1 = factory.createLabelFormatterSecond()
      val formLabelBuilder = OccupationViewModel(application3, labelFormatter1, 1)
      val application4 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule)
      val labelFormatter2 = factory.createLabelFormatter()
      val genderSelection1 = GenderSelectionViewModel(application4, labelFormatter2, 3)
      val application5 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule)
      val formFields1 = AdvertFormFields(application5)
      return AdvertFormMapper(application, previewBuilder, genderSelection, formLabelBuilder, genderSelection1, formFields1)
    }

    // The FeatureManager here takes its application from createAppContext().application rather
    // than from the application factory, and createAppContext is called twice in this function.
    // BillingHelper and ConnectivityChecker are cast from the AppModule's providers. The Cache
    // takes 3.
    @JvmStatic
    fun provideResources2Second(factory: AppComponentFactory): Resources2 {
      val component = factory.component
      return Resources2(
          component.createAnimationRepository(),
          component.createAppContext(),
          component.httpClientProvider.get() as ConnectivityChecker,
          component.requestClientProvider.get() as SessionManager2,
          Cache(ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper), factory.createCurrencyUtils(), 3),
          component.billingHelperProvider.get() as BillingHelper,
          FeatureManager(component.createAppContext().application, component.requestClientProvider.get() as SessionManager2),
          GoogleApiUtil(ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper))
      )
    }

    // The AdvertRepository here is the one-argument kind, built inline as in
    // provideAdvertRepository, not the display-helper variant from createAdvertRepository.
    @JvmStatic
    fun provideAdvertFormViewModelFourth(factory: AppComponentFactory): AdvertFormViewModel =
        AdvertFormViewModel(
            ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper),
            AdvertRepository(ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper)),
            factory.createAuthErrorMapperSecond()
        )

    // Passes 5. The member createLabelFormatterThird passes 26 instead, so the two are not
    // interchangeable.
    @JvmStatic
    fun provideLabelFormatterThird(factory: AppComponentFactory): LabelFormatter {
      val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper)
      return LabelFormatter(application, 5)
    }

    // Returns the handle passed to the constructor unchanged, so every call yields the same object.
    @JvmStatic
    fun provideSavedStateHandle(factory: AppComponentFactory): SavedStateHandle = factory.savedStateHandle

    // ColorPickerViewModel takes 1 here, while provideAdvertItemsBuilder builds one with 0.
    @JvmStatic
    fun provideColorPickerViewModel(factory: AppComponentFactory): ColorPickerViewModel =
        ColorPickerViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper), factory.createAdvertFormViewModel(), 1)

    // Builds a five-argument Coordinator. It differs from the member createCoordinatorSecond,
    // which has four arguments and is what provideCoordinatorSixth returns, so the provide and
    // create suffixes do not match one to one.
    @JvmStatic
    fun provideCoordinatorSecond(factory: AppComponentFactory): Coordinator {
      val component = factory.component
      return Coordinator(
          ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper),
          component.createPreferences(),
          GenderSelectionViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper), factory.createLabelFormatter(), 0),
          factory.createAdvertFormFieldsSecond(),
          factory.createLabelFormatterSecond()
      )
    }

    // The ListingQuotasHelper gets its own session manager read. requestClientProvider is
    // therefore called twice, and whether both reads give one object depends on the AppModule's
    // provider.
    @JvmStatic
    fun providePropertyOfferedAdvertBuilderSixth(factory: AppComponentFactory): PropertyOfferedAdvertBuilder {
      val component = factory.component
      return PropertyOfferedAdvertBuilder(
          ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper),
          component.createAppContext(),
          component.requestClientProvider.get() as SessionManager2,
          ListingQuotasHelper(component.requestClientProvider.get() as SessionManager2)
      )
    }

    @JvmStatic
    fun provideGenderSelectionViewModel(factory: AppComponentFactory): GenderSelectionViewModel =
        GenderSelectionViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper), factory.createLabelFormatter(), 0)

    // PermissionRequest is built with 0 here and inline in provideCombiner, with 1 in
    // providePermissionRequestSecond, and with 3 inside providePictureDaoSecond.
    @JvmStatic
    fun providePermissionRequest(factory: AppComponentFactory): PermissionRequest =
        PermissionRequest(ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper), 0)

    @JvmStatic
    fun provideAdvertFormViewModelFifth(factory: AppComponentFactory): AdvertFormViewModel =
        AdvertFormViewModel(
            ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper),
            factory.createAdvertFormFieldsThird(),
            factory.createCurrencyUtils()
        )

    // BoostBinding here is the (application, 22) shape, which provideCombiner also builds inline.
    // provideBoostBinding uses a three-argument shape instead.
    @JvmStatic
    fun provideBoostBindingSecond(factory: AppComponentFactory): BoostBinding =
        BoostBinding(ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper), 22)

    // Casts two AppModule provider values, to SessionManager2 and to BillingHelper, in argument
    // order, so a failed session cast stops the BillingHelper lookup.
    @JvmStatic
    fun providePropertyOfferedAdvertBuilderSeventh(factory: AppComponentFactory): PropertyOfferedAdvertBuilder {
      val component = factory.component
      return PropertyOfferedAdvertBuilder(
          ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper),
          component.requestClientProvider.get() as SessionManager2,
          component.billingHelperProvider.get() as BillingHelper,
          component.createPreferences()
      )
    }

    // Passes 7. The member createLabelFormatterFourth passes 28 instead.
    @JvmStatic
    fun provideLabelFormatterFourth(factory: AppComponentFactory): LabelFormatter {
      val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper)
      return LabelFormatter(application, 7)
    }

    // The first application goes only into formMapper, and Combiner itself receives none.
    // BoostBinding(…, 22) and PermissionRequest(…, 0) are built inline with the same bodies as
    // provideBoostBindingSecond and providePermissionRequest, so editing those functions does not
    // change what Combiner receives. httpClientProvider is read twice.
    @JvmStatic
    fun provideCombiner(factory: AppComponentFactory): Combiner {
      val component = factory.component
      val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
      val featureManager = factory.createFeatureManager()
      val errorMapper = factory.createAuthErrorMapperSecond()
      val connectivityChecker = component.httpClientProvider.get() as ConnectivityChecker
      val application1 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
      val formFields = AdvertFormFields(application1)
      val formMapper = AdvertFormMapper(application, featureManager, errorMapper, connectivityChecker, formFields)
      val addressRepository = component.createUserService()
      val connectivityChecker1 = component.httpClientProvider.get() as ConnectivityChecker
      val appHelpers = AppHelpers(1)
      val stateDao = DraftAdvertStateDao(25, false)
      val application2 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper)
      val boostBinding = BoostBinding(application2, 22)
      val application3 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper)
      val permissionRequest = PermissionRequest(application3, 0)
      val adRepository = component.createAdvertsDao()
      return Combiner(formMapper, addressRepository, connectivityChecker1, appHelpers, stateDao, boostBinding, permissionRequest, adRepository)
    }

    // Passes 8, one of the integers used by no other LabelFormatter in the file.
    @JvmStatic
    fun provideLabelFormatterFifth(factory: AppComponentFactory): LabelFormatter {
      val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper)
      return LabelFormatter(application, 8)
    }

    // This AddressBuilder passes 0. Its other flags are 3, 4 and 2 in the sibling provide
    // functions and 1 inside providePictureDaoSecond.
    @JvmStatic
    fun provideAddressBuilderFourth(factory: AppComponentFactory): AddressBuilder =
        AddressBuilder(ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper), factory.createAuthErrorMapperSecond(), 0)

    // The only ListingUiFactory in the file built from the application alone.
    @JvmStatic
    fun provideListingUiFactoryThird(factory: AppComponentFactory): ListingUiFactory =
        ListingUiFactory(ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper))

    // Builds the largest graph in the file. Nine createAdvertDisplayHelper calls each build their
    // own price calculator, label formatters, form fields and text formatter. They feed an
    // EditFormMessages and an AdvertItemsBuilder that end up inside the five-argument Coordinator.
    // The member createCoordinatorThird is a small four-argument Coordinator, nested here as an
    // EditFormMessages argument.
    @JvmStatic
    fun provideCoordinatorThird(factory: AppComponentFactory): Coordinator {
      val component = factory.component
      val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
      val featureManager = component.createPreferences()
      val errorMapper = factory.createAuthErrorMapperSecond()
      val displayHelper = factory.createAdvertDisplayHelper()
      val displayHelper1 = factory.createAdvertDisplayHelper()
      val priceCalculator = factory.createPriceCalculatorSecond()
      val dateUtils = component.createAppContext()
      val contextModule = component.appWrapper
      val application1 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule)
      val textFormatter = factory.createListingTextFormatter()
      val priceCalculator1 = factory.createPriceCalculatorSecond()
      val context = contextModule.context
      val application2 = Contexts.getApplication(context)
      Preconditions.checkNotNullFromProvides(application2)
      // This ListingUiFactory takes the price calculator first and the application second. The
      // later ones take a display helper first. Both differ from the (application, x) shape used
      // in the other functions.
      val uiFactory = ListingUiFactory(priceCalculator1, application2)
      // formMapper takes displayHelper1. displayHelper, created just before it, goes straight to
      // EditFormMessages as that call's first argument.
      val formMapper = AdvertFormMapper(displayHelper1, priceCalculator, dateUtils, application1, textFormatter, uiFactory)
      val application3 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
      val dialogs = Dialogs(application3)
      val application4 = Contexts.getApplication(context)
      Preconditions.checkNotNullFromProvides(application4)
      val stringProvider = AmenitiesViewModel(application4)
      val application5 = Contexts.getApplication(context)
      Preconditions.checkNotNullFromProvides(application5)
      val labelFormatter = factory.createLabelFormatter()
      val labelFormatter1 = factory.createLabelFormatterSecond()
      val displayHelper2 = factory.createAdvertDisplayHelper()
      val advertBuilder = PropertyOfferedAdvertBuilder(application5, labelFormatter, labelFormatter1, displayHelper2)
      val application6 = Contexts.getApplication(context)
      Preconditions.checkNotNullFromProvides(application6)
      val labelFormatter2 = factory.createLabelFormatterSecond()
      val textFormatter1 = factory.createListingTextFormatter()
      val formViewModel = AdvertFormViewModel(application6, labelFormatter2, textFormatter1)
      val featureManager1 = factory.createFeatureManager()
      val coordinator = factory.createCoordinatorThird()
      val application7 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
      val formFields = AdvertFormFields(application7)
      val application8 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
      val dialogs1 = Dialogs(application8)
      val displayHelper3 = factory.createAdvertDisplayHelper()
      val application9 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
      val uiFactory1 = ListingUiFactory(displayHelper3, application9)
      val application10 = Contexts.getApplication(context)
      Preconditions.checkNotNullFromProvides(application10)
      val formFields1 = AdvertFormFields(application10)
      val application11 = Contexts.getApplication(context)
      Preconditions.checkNotNullFromProvides(application11)
      val displayHelper4 = factory.createAdvertDisplayHelper()
      val priceCalculator2 = factory.createPriceCalculatorSecond()
      val sorter = AdvertSorter(application11, displayHelper4, priceCalculator2, 1)
      val application12 = Contexts.getApplication(context)
      Preconditions.checkNotNullFromProvides(application12)
      val appInfoProvider = AppInfoProvider(application12)
      val application13 = Contexts.getApplication(context)
      Preconditions.checkNotNullFromProvides(application13)
      // This EditFormMessages overload takes fifteen arguments and ends with an application.
      // provideEditFormMessages uses a different fifteen-argument overload that starts with one.
      val editFormMessages = EditFormMessages(
          displayHelper, formMapper, dialogs, stringProvider, advertBuilder, formViewModel, featureManager1, coordinator,
          formFields, dialogs1, uiFactory1, formFields1, sorter, appInfoProvider, application13
      )
      val displayHelper5 = factory.createAdvertDisplayHelper()
      val application14 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
      val dialogs2 = Dialogs(application14)
      val displayHelper6 = factory.createAdvertDisplayHelper()
      val priceCalculator3 = factory.createPriceCalculatorSecond()
      val dateUtils1 = component.createAppContext()
      val textFormatter2 = factory.createListingTextFormatter()
      val labelFormatter3 = factory.createLabelFormatter()
      val application15 = Contexts.getApplication(context)
      Preconditions.checkNotNullFromProvides(application15)
      // AdvertFormMapper2 takes six arguments with the application last. Its price calculator and
      // label formatters are separate instances from those given to formMapper above.
      val formMapper1 = AdvertFormMapper2(displayHelper6, priceCalculator3, dateUtils1, textFormatter2, labelFormatter3, application15)
      val application16 = Contexts.getApplication(context)
      Preconditions.checkNotNullFromProvides(application16)
      val dialogs3 = Dialogs(application16)
      val displayHelper7 = factory.createAdvertDisplayHelper()
      val labelFormatter4 = factory.createLabelFormatterSecond()
      val labelFormatter5 = factory.createLabelFormatter()
      val textFormatter3 = factory.createListingTextFormatter()
      val application17 = Contexts.getApplication(context)
      Preconditions.checkNotNullFromProvides(application17)
      // The CompatibilityItemsBuilder is stored in a local named coordinator1 and becomes the
      // fifth AdvertItemsBuilder argument.
      val coordinator1 = CompatibilityItemsBuilder(displayHelper7, labelFormatter4, labelFormatter5, textFormatter3, application17)
      val application18 = Contexts.getApplication(context)
      Preconditions.checkNotNullFromProvides(application18)
      val stringProvider1 = AmenitiesViewModel(application18)
      val application19 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
      val formFields2 = AdvertFormFields(application19)
      val application20 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
      val dialogs4 = Dialogs(application20)
      val displayHelper8 = factory.createAdvertDisplayHelper()
      val application21 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
      val uiFactory2 = ListingUiFactory(displayHelper8, application21)
      val application22 = Contexts.getApplication(context)
      Preconditions.checkNotNullFromProvides(application22)
      // This ten-argument AdvertItemsBuilder overload takes the application last.
      // provideAdvertItemsBuilder uses one that takes it first.
      val itemsBuilder = AdvertItemsBuilder(
          displayHelper5, dialogs2, formMapper1, dialogs3, coordinator1, stringProvider1, formFields2, dialogs4, uiFactory2, application22
      )
      // The Coordinator receives only five values. featureManager is component.createPreferences
      // and errorMapper is the flag-1 mapper, and both were created at the start.
      return Coordinator(application, featureManager, errorMapper, editFormMessages, itemsBuilder)
    }

    // Returns the member createCoordinatorThird result, a four-argument Coordinator, not the much
    // larger graph built by provideCoordinatorThird.
    @JvmStatic
    fun provideCoordinatorFourth(factory: AppComponentFactory): Coordinator = factory.createCoordinatorThird()

    // Parser is built with 0 here. The application is looked up three times: for the view model,
    // the parser and the form fields.
    @JvmStatic
    fun provideAdvertFormViewModelSixth(factory: AppComponentFactory): AdvertFormViewModel {
      val component = factory.component
      val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
      val contextModule = component.appWrapper
      val application1 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule)
      val sessionManager = component.requestClientProvider.get() as SessionManager2
      val parser = Parser(application1, sessionManager, 0)
      val application2 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule)
      val formFields = AdvertFormFields(application2)
      return AdvertFormViewModel(application, parser, formFields)
    }

    // Passes 9.
    @JvmStatic
    fun provideLabelFormatterSixth(factory: AppComponentFactory): LabelFormatter {
      val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper)
      return LabelFormatter(application, 9)
    }

    // Passes the member createPictureDao result as its first argument, so one call builds two
    // PictureDao objects. The inner one uses the six-argument service recipe and the outer one
    // uses this recipe. providePictureDao builds a third kind.
    @JvmStatic
    fun providePictureDaoSecond(factory: AppComponentFactory): PictureDao {
      val component = factory.component
      return PictureDao(
          factory.createPictureDao(),
          AddressBuilder(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper), factory.createAuthErrorMapperSecond(), 1),
          DraftAdvertStateDao(25, false),
          factory.createDraftRepository(),
          ListingQuotasHelper(component.requestClientProvider.get() as SessionManager2),
          PermissionRequest(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper), 3)
      )
    }

    @JvmStatic
    fun providePropertyOfferedAdvertBuilderEighth(factory: AppComponentFactory): PropertyOfferedAdvertBuilder =
        PropertyOfferedAdvertBuilder(
            ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper),
            factory.createLabelFormatterSecond(),
            factory.createLabelFormatter(),
            factory.createAdvertFormFieldsSecond()
        )

    // Delegates to the member function, so each call builds a full display helper with its own
    // price calculator and text formatter.
    @JvmStatic
    fun provideAdvertDisplayHelper(factory: AppComponentFactory): AdvertDisplayHelper = factory.createAdvertDisplayHelper()

    @JvmStatic
    fun providePermissionRequestSecond(factory: AppComponentFactory): PermissionRequest =
        PermissionRequest(ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper), 1)

    // requestClientProvider is read twice: once for the view model inside and once for the
    // loader's own session manager argument.
    @JvmStatic
    fun provideAdvertLoader(factory: AppComponentFactory): AdvertLoader {
      val component = factory.component
      return AdvertLoader(
          AdvertFormViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper), factory.createAdvertFormFields(), component.requestClientProvider.get() as SessionManager2),
          component.requestClientProvider.get() as SessionManager2,
          DraftAdvertStateDao(25, false)
      )
    }

    // Delegates to createLabelFormatterSecond and so passes 10, not a new integer of its own.
    @JvmStatic
    fun provideLabelFormatterSeventh(factory: AppComponentFactory): LabelFormatter = factory.createLabelFormatterSecond()

    @JvmStatic
    fun provideAdvertFormFieldsThird(factory: AppComponentFactory): AdvertFormFields {
      val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper)
      return AdvertFormFields(application)
    }

    // component and component1 hold the same AppModule, because factory.component is a plain val.
    // Downloader is built with 1 here.
    @JvmStatic
    fun providePropertyOfferedAdvertBuilderNinth(factory: AppComponentFactory): PropertyOfferedAdvertBuilder {
      val component = factory.component
      val component1 = factory.component
      return PropertyOfferedAdvertBuilder(
          ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper),
          Downloader(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component1.appWrapper), component1.createAppContext(), 1),
          StringUtils(false),
          component.createAppContext()
      )
    }

    // This is one of three PriceCalculator recipes. It uses the AppModule's usage preferences,
    // remote config and connectivity. createPriceCalculator builds one from a Retrofit service,
    // and createPriceCalculatorSecond builds one from the application, currency utilities and
    // preferences.
    @JvmStatic
    fun providePriceCalculator(factory: AppComponentFactory): PriceCalculator {
      val component = factory.component
      return PriceCalculator(
          ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper),
          component.usagePreferences(),
          component.remoteConfigProvider.get() as RemoteConfigReader,
          component.httpClientProvider.get() as ConnectivityChecker,
          component.createAppContext()
      )
    }

    // Builds LabelFormatters with 11, 12 and 29 inline. createLabelFormatterFourth is called
    // twice, giving two separate 28 formatters, one for PostAdItemsBuilder and one inside
    // formMapper. The three error mappers use all three flags: 1, 0 and 2.
    @JvmStatic
    fun providePostAdItemsBuilderSecond(factory: AppComponentFactory): PostAdItemsBuilder {
      val component = factory.component
      val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
      val errorMapper = factory.createAuthErrorMapperSecond()
      val contextModule = component.appWrapper
      val application1 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule)
      val labelFormatter = LabelFormatter(application1, 11)
      val application2 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule)
      val labelFormatter1 = LabelFormatter(application2, 12)
      val application3 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule)
      val labelFormatter2 = LabelFormatter(application3, 29)
      val application4 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule)
      val dialogs = Dialogs(application4)
      val labelFormatter3 = factory.createLabelFormatterFourth()
      val application5 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule)
      val dateUtils = factory.createDateUtils()
      val errorMapper1 = factory.createAuthErrorMapper()
      val errorMapper2 = factory.createAuthErrorMapperThird()
      val labelFormatter4 = factory.createLabelFormatterFourth()
      val featureManager = component.createPreferences()
      val formMapper = AdvertFormMapper(application5, dateUtils, errorMapper1, errorMapper2, labelFormatter4, featureManager)
      return PostAdItemsBuilder(application, errorMapper, labelFormatter, labelFormatter1, labelFormatter2, dialogs, labelFormatter3, formMapper)
    }

    @JvmStatic
    fun provideAdvertFormFieldsFourth(factory: AppComponentFactory): AdvertFormFields {
      val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper)
      return AdvertFormFields(application)
    }

    // Passes 13.
    @JvmStatic
    fun provideLabelFormatterEighth(factory: AppComponentFactory): LabelFormatter {
      val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper)
      return LabelFormatter(application, 13)
    }

    // Takes the AppModule's app context and a new ListingTextFormatter, which checks moduleConfig
    // through createCurrencyUtils.
    @JvmStatic
    fun provideAdvertFormViewModelSeventh(factory: AppComponentFactory): AdvertFormViewModel {
      val component = factory.component
      return AdvertFormViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper), component.createAppContext(), factory.createListingTextFormatter())
    }

    // ErrorMessageBuilder takes 0 here and 1 in passwordValidator and
    // provideListingSectionsBuilder. All of them use createAuthErrorMapperThird.
    @JvmStatic
    fun provideErrorMessageBuilder(factory: AppComponentFactory): ErrorMessageBuilder =
        ErrorMessageBuilder(ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper), factory.createAuthErrorMapperThird(), 0)

    @JvmStatic
    fun provideFeaturedAdsViewModel(factory: AppComponentFactory): FeaturedAdsViewModel2 = factory.createFeaturedAdsViewModel()

    // Passes 14.
    @JvmStatic
    fun provideLabelFormatterNinth(factory: AppComponentFactory): LabelFormatter {
      val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper)
      return LabelFormatter(application, 14)
    }

    // Builds fourteen arguments. createLabelFormatterSecond is called twice: the first result is
    // wrapped in FormLabelBuilder(…, 0) and the second is passed directly.
    // createFeaturedAdsViewModel is also called twice, one result for each FeaturedAdsBuilder
    // (flags 1 and 0), each with its own text formatter.
    @JvmStatic
    fun provideAdvertFormScreenBuilder(factory: AppComponentFactory): BasicProfileFormFactory {
      val component = factory.component
      val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
      val errorMapper = factory.createAuthErrorMapperSecond()
      val dateUtils = component.createAppContext()
      val contextModule = component.appWrapper
      val application1 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule)
      val formFields = AdvertFormFields(application1)
      val application2 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper)
      val labelFormatter = factory.createLabelFormatterSecond()
      val formLabelBuilder = FormLabelBuilder(application2, labelFormatter, 0)
      val labelFormatter1 = factory.createLabelFormatterSecond()
      val formFields1 = factory.createAdvertFormFields()
      val application3 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper)
      val formFields2 = factory.createAdvertFormFields()
      val uiFactory = ListingUiFactory(application3, formFields2)
      val application4 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper)
      val labelFormatter2 = factory.createLabelFormatter()
      val genderSelection = GenderSelectionViewModel(application4, labelFormatter2, 1)
      val labelFormatter3 = factory.createLabelFormatter()
      val context = contextModule.context
      val application5 = Contexts.getApplication(context)
      Preconditions.checkNotNullFromProvides(application5)
      val featuredAds = factory.createFeaturedAdsViewModel()
      val featuredAdsBuilder = FeaturedAdsBuilder(application5, featuredAds, 1)
      val application6 = Contexts.getApplication(context)
      Preconditions.checkNotNullFromProvides(application6)
      val featuredAds1 = factory.createFeaturedAdsViewModel()
      val featuredAdsBuilder1 = FeaturedAdsBuilder(application6, featuredAds1, 0)
      val sessionManager = component.requestClientProvider.get() as SessionManager2
      val textFormatter = factory.createListingTextFormatter()
      return BasicProfileFormFactory(
          application, errorMapper, dateUtils, formFields, formLabelBuilder, labelFormatter1, formFields1, uiFactory,
          genderSelection, labelFormatter3, featuredAdsBuilder, featuredAdsBuilder1, sessionManager, textFormatter
      )
    }

    // Passes 15. The member propertyFormFields calls this function directly.
    @JvmStatic
    fun provideLabelFormatterTenth(factory: AppComponentFactory): LabelFormatter {
      val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper)
      return LabelFormatter(application, 15)
    }

    @JvmStatic
    fun providePostAdItemsBuilderThird(factory: AppComponentFactory): PostAdItemsBuilder = factory.createPostAdItemsBuilder()

    // Uses the AppModule's createDraftRepository, not this factory's member, so this path does not
    // run the member's moduleConfig check.
    @JvmStatic
    fun provideAdRepository(factory: AppComponentFactory): AdRepository {
      val component = factory.component
      return AdRepository(component.createDraftRepository(), component.createAdStore(), CallAdapterFactory(21, false))
    }

    // Returns the member createCoordinator result, the five-argument Coordinator that includes
    // this factory's draft repository and a DraftAdvertStateDao.
    @JvmStatic
    fun provideCoordinatorFifth(factory: AppComponentFactory): Coordinator = factory.createCoordinator()

    @JvmStatic
    fun provideAdvertDetails(factory: AppComponentFactory): AdvertDetails = factory.createAdvertDetails()

    @JvmStatic
    fun provideAdvertFormFieldsFifth(factory: AppComponentFactory): AdvertFormFields {
      val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper)
      return AdvertFormFields(application)
    }

    // createCoordinatorSecond is called twice, once inside the inline AdvertFormViewModel and once
    // as a direct argument. requestClientProvider is also read twice.
    @JvmStatic
    fun provideListingSectionsBuilderFourth(factory: AppComponentFactory): ListingSectionsBuilder {
      val component = factory.component
      return ListingSectionsBuilder(
          ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper),
          component.createPreferences(),
          AdvertFormViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper), factory.createCoordinatorSecond(), component.requestClientProvider.get() as SessionManager2),
          factory.createCoordinatorSecond(),
          factory.createAdvertDisplayHelper(),
          component.createAppContext(),
          component.requestClientProvider.get() as SessionManager2
      )
    }

    @JvmStatic
    fun provideCoordinatorSixth(factory: AppComponentFactory): Coordinator = factory.createCoordinatorSecond()

    // The UserInterestsSyncWorker and SessionManager2 casts run first. createPictureDao and
    // createDraftRepository then check moduleConfig before the explicit check at the end. The two
    // AdvertDetails come from different member recipes.
    @JvmStatic
    fun provideCombinerSecond(factory: AppComponentFactory): Combiner {
      val component = factory.component
      val userInterestsSyncWorker = component.provider19.get() as UserInterestsSyncWorker
      val sessionManager = component.requestClientProvider.get() as SessionManager2
      val pictureDao = factory.createPictureDao()
      val typeConverters = component.createTypeConverters()
      val advertDetails = factory.createAdvertDetailsSecond()
      val advertDetails1 = factory.createAdvertDetails()
      val stateDao = DraftAdvertStateDao(25, false)
      val draftRepository = factory.createDraftRepository()
      Preconditions.checkNotNull(component.moduleConfig)
      Dispatchers.IO
      return Combiner(userInterestsSyncWorker, sessionManager, pictureDao, typeConverters, advertDetails, advertDetails1, stateDao, draftRepository)
    }

    @JvmStatic
    fun provideAdvertFormViewModelEighth(factory: AppComponentFactory): AdvertFormViewModel =
        AdvertFormViewModel(
            ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper),
            factory.createCurrencyUtils(),
            factory.createAuthErrorMapperSecond()
        )

    // component and component1 are the same AppModule. DraftSummaryFormatter takes this factory's
    // createDraftRepository, which checks moduleConfig, and a new DraftAdvertStateDao.
    @JvmStatic
    fun provideAdvertFormMapperSecond(factory: AppComponentFactory): AdvertFormMapper {
      val component = factory.component
      val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
      val sessionManager = component.requestClientProvider.get() as SessionManager2
      val summaryFormatter = DraftSummaryFormatter(factory.createDraftRepository(), DraftAdvertStateDao(25, false))
      val component1 = factory.component
      val application1 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component1.appWrapper)
      val dateUtils = component1.createAppContext()
      val downloader = Downloader(application1, dateUtils, 1)
      val application2 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
      val formFields = AdvertFormFields(application2)
      val featureManager = component.createPreferences()
      return AdvertFormMapper(application, sessionManager, summaryFormatter, downloader, formFields, featureManager)
    }

    // Each date formatter gets its own createAppContext result. The filter list builds a full
    // display helper through createAdvertRepository, and createSearchFiltersItems adds another
    // text formatter.
    @JvmStatic
    fun provideAccountDao(factory: AppComponentFactory): AccountDao {
      val component = factory.component
      val dateUtils = component.createAppContext()
      val dateLabelFormatter = DateLabelFormatter(dateUtils)
      val dateUtils1 = component.createAppContext()
      val dateRangeFormatter = DateRangeFormatter(dateUtils1)
      val filterList = factory.createFilterListViewModel()
      val filtersItems = factory.createSearchFiltersItems()
      return AccountDao(dateLabelFormatter, dateRangeFormatter, filterList, filtersItems)
    }

    // Builds a Scheduler with 1 and a LabelFormatter with 22 from separate application lookups.
    @JvmStatic
    fun provideAdvertFormViewModelNinth(factory: AppComponentFactory): AdvertFormViewModel {
      val component = factory.component
      val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
      val contextModule = component.appWrapper
      val application1 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule)
      val featureManager = component.createPreferences()
      val scheduler = Scheduler(application1, featureManager, 1)
      val application2 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule)
      val labelFormatter = LabelFormatter(application2, 22)
      return AdvertFormViewModel(application, scheduler, labelFormatter)
    }

    @JvmStatic
    fun provideAdvertFormFieldsSixth(factory: AppComponentFactory): AdvertFormFields {
      val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper)
      return AdvertFormFields(application)
    }

    // Delegates to the member that builds the eleven-argument DraftRequestMapper.
    @JvmStatic
    fun provideAdvertDetailsSecond(factory: AppComponentFactory): AdvertDetails = factory.createAdvertDetailsSecond()

    @JvmStatic
    fun provideAddressBuilderFifth(factory: AppComponentFactory): AddressBuilder =
        AddressBuilder(ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper), factory.createAuthErrorMapperSecond(), 2)

    // The LabelFormatter integers are 21, 23, 24, 19, 25, 20, 16 and 25 again, plus
    // createLabelFormatterThird (26) and createLabelFormatter (3). The two 25 formatters are
    // separate instances. The applications come from both lookup routes. Contexts ones each pass
    // through checkNotNullFromProvides first.
    @JvmStatic
    fun provideConversationScreenBuilderSecond(factory: AppComponentFactory): ConversationScreenBuilder {
      val component = factory.component
      val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
      val contextModule = component.appWrapper
      val application1 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule)
      val featureManager = component.createPreferences()
      val scheduler = Scheduler(application1, featureManager, 2)
      val context = contextModule.context
      val application2 = Contexts.getApplication(context)
      Preconditions.checkNotNullFromProvides(application2)
      val labelFormatter = LabelFormatter(application2, 21)
      val labelFormatter1 = factory.createLabelFormatterThird()
      val application3 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper)
      val labelFormatter2 = LabelFormatter(application3, 23)
      val application4 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper)
      val labelFormatter3 = LabelFormatter(application4, 24)
      val application5 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(contextModule)
      val labelFormatter4 = LabelFormatter(application5, 19)
      val application6 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper)
      val labelFormatter5 = LabelFormatter(application6, 25)
      val application7 = Contexts.getApplication(context)
      Preconditions.checkNotNullFromProvides(application7)
      val formFields = factory.createAdvertFormFieldsThird()
      val previewBuilder = AdvertPreviewBuilder(application7, formFields, 1)
      val application8 = Contexts.getApplication(context)
      Preconditions.checkNotNullFromProvides(application8)
      val labelFormatter6 = LabelFormatter(application8, 20)
      val labelFormatter7 = factory.createLabelFormatter()
      val application9 = Contexts.getApplication(context)
      Preconditions.checkNotNullFromProvides(application9)
      val labelFormatter8 = LabelFormatter(application9, 16)
      val application10 = Contexts.getApplication(context)
      Preconditions.checkNotNullFromProvides(application10)
      val formFields1 = factory.createAdvertFormFieldsThird()
      val currencyUtils = factory.createCurrencyUtils()
      val application11 = ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper)
      val labelFormatter9 = LabelFormatter(application11, 25)
      val objectAdapter = ObjectAdapter(priceCalculator = factory.createPriceCalculatorSecond())
      // This five-argument Coordinator takes the Contexts-based application10 first, then its form
      // fields, currency utilities, the second 25 formatter and an ObjectAdapter built with the
      // named priceCalculator argument.
      val coordinator = Coordinator(application10, formFields1, currencyUtils, labelFormatter9, objectAdapter)
      return ConversationScreenBuilder(
          application, scheduler, labelFormatter, labelFormatter1, labelFormatter2, labelFormatter3, labelFormatter4,
          labelFormatter5, previewBuilder, labelFormatter6, labelFormatter7, labelFormatter8, coordinator
      )
    }

    // VideoBuilder takes only the application.
    @JvmStatic
    fun manageVideoFactory(factory: AppComponentFactory): VideoBuilder =
        VideoBuilder(ApplicationContextModule_ProvideApplicationFactory.provideApplication(factory.component.appWrapper))

    // Has the same body as searchHomeLoader: both return the AppModule's createAdvertsDao result.
    @JvmStatic
    fun searchAlertsRepository(factory: AppComponentFactory): AdvertsDao = factory.component.createAdvertsDao()

    // Has the same body as the member searchSession.
    @JvmStatic
    fun searchHomeSession(factory: AppComponentFactory): SearchRepository = AppModule.provideSearchRepository(factory.component)

    @JvmStatic
    fun searchHomeLoader(factory: AppComponentFactory): AdvertsDao = factory.component.createAdvertsDao()

    // Returns whatever the AppModule's createAuthSessionCoordinator gives, typed as
    // SearchListRepository.
    @JvmStatic
    fun searchHomeRepository(factory: AppComponentFactory): SearchListRepository = factory.component.createAuthSessionCoordinator()

    // Delegates entirely to AppModule.sessionServiceOf.
    @JvmStatic
    fun savedAdvertsFilter(factory: AppComponentFactory): AdvertRepository = AppModule.sessionServiceOf(factory.component)

    /** The saved adverts DAO over the advert REST service (AccountDao's advert kind). */
    @JvmStatic
    fun savedAdvertsLoader(factory: AppComponentFactory): AccountDao {
      val module = factory.component
      // Creates the service straight from the retrofit property of createTkRetrofit's result, with
      // no RetrofitHolder, no cast and no checkNotNullFromProvides, unlike createPriceCalculator.
      // Retrofit.create returns a new implementation of the interface on each call.
      val advertRestService: AdvertRestService = module.createTkRetrofit().retrofit.create(AdvertRestService::class.java)
      // RequestFactory is built with 21 and false, the same two values every
      // CallAdapterFactory(21, false) in the file uses. A new FiltersToParamsAdapter is made on
      // every call.
      return AccountDao(advertRestService, module.createDraftRepository(), RequestFactory(21, false), FiltersToParamsAdapter())
    }

    // StatsHelper wraps the AppModule's createGsonBuilder result and needs nothing from this
    // factory.
    @JvmStatic
    fun advertDetailsPresenter(factory: AppComponentFactory): StatsHelper = StatsHelper(factory.component.createGsonBuilder())
  }

  fun inboxConverters(): TypesConverter = component.createTypeConverters()

  /**
   * Passes 15 through provideLabelFormatterTenth.
   */
  fun propertyFormFields(): LabelFormatter = provideLabelFormatterTenth(this)

  fun searchSession(): SearchRepository = AppModule.provideSearchRepository(component)

  /**
   * Throws ClassCastException if the provider's value is not a UserPreferencesStore.
   */
  fun searchPreferences(): UserPreferencesStore = component.userPreferencesProvider.get() as UserPreferencesStore

  /**
   * Worked count for one call: six application lookups (its own, the price calculator,
   * createLabelFormatterSecond, createAdvertFormFields, the text formatter and the text
   * formatter's own label formatter), two CurrencyUtils with two moduleConfig checks, two
   * LabelFormatter(10) and two createAppContext calls.
   */
  fun createAdvertDisplayHelper(): AdvertDisplayHelper = AdvertDisplayHelper(
      ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper),
      component.requestClientProvider.get() as SessionManager2,
      createPriceCalculatorSecond(),
      createLabelFormatterSecond(),
      createAdvertFormFields(),
      component.createAppContext(),
      createListingTextFormatter()
  )

  fun createAdvertFormFields(): AdvertFormFields {
    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
    return AdvertFormFields(application)
  }

  fun createAdvertFormFieldsSecond(): AdvertFormFields {
    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
    return AdvertFormFields(application)
  }

  /**
   * Each call builds its own ListingTextFormatter and so runs a moduleConfig check through
   * createCurrencyUtils.
   */
  fun createFeaturedAdsViewModel(): FeaturedAdsViewModel2 =
      FeaturedAdsViewModel2(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper), component.createAppContext(), createListingTextFormatter())

  /**
   * Builds eight arguments. createCurrencyUtils, third in order, checks moduleConfig before any
   * form fields or label formatters are built.
   */
  fun createPostAdItemsBuilder(): PostAdItemsBuilder = PostAdItemsBuilder(
      ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper),
      component.createAppContext(),
      createCurrencyUtils(),
      createAdvertFormFieldsThird(),
      createLabelFormatter(),
      createLabelFormatterSecond(),
      createAdvertFormFieldsSecond(),
      createAuthErrorMapperSecond()
  )

  /**
   * The draft repository comes from this factory's createDraftRepository, so a null moduleConfig
   * throws after the preferences and the session cast have run.
   */
  fun createCoordinator(): Coordinator = Coordinator(
      ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper),
      component.createPreferences(),
      component.requestClientProvider.get() as SessionManager2,
      createDraftRepository(),
      DraftAdvertStateDao(25, false)
  )

  fun createAdvertFormFieldsThird(): AdvertFormFields {
    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
    return AdvertFormFields(application)
  }

  /**
   * createCurrencyUtils runs before the session cast, so a null moduleConfig throws before the
   * provider is read. The application is passed last.
   */
  fun createCoordinatorSecond(): Coordinator {
    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
    val currencyUtils = createCurrencyUtils()
    val dateUtils = component.createAppContext()
    val sessionManager = component.requestClientProvider.get() as SessionManager2
    return Coordinator(currencyUtils, dateUtils, sessionManager, application)
  }

  /**
   * Builds the view model from the application alone. Several builders call this for their form
   * view model argument.
   */
  fun createAdvertFormViewModel(): AdvertFormViewModel = AdvertFormViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper))

  /**
   * The draft state dao is passed to validateRequest twice, once before and once after the adapter is built.
   * Its read of the event bus result is discarded, as elsewhere.
   */
  fun createAlertCheckBoxBinding(): AlertCheckBoxBinding {
    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
    // ConfigHolder(1) is wrapped first in ActionButtonBinding and then in WrapperAdapter.
    val actionButtonBinding = ActionButtonBinding(ConfigHolder(1))
    val stateDao = component.moduleConfig
    Preconditions.checkNotNull(stateDao)
    Dispatchers.IO
    val wrapperAdapter = WrapperAdapter(actionButtonBinding)
    Preconditions.checkNotNull(stateDao)
    return AlertCheckBoxBinding(application, wrapperAdapter)
  }

  /**
   * CurrencyUtils takes no arguments, so the moduleConfig check is this function's only link to
   * the AppModule. Every caller, direct or nested, therefore throws NullPointerException when
   * moduleConfig is null.
   */
  fun createCurrencyUtils(): CurrencyUtils {
    Preconditions.checkNotNull(component.moduleConfig)
    Dispatchers.IO
    return CurrencyUtils()
  }

  /**
   * AnalyticsEventBus is passed as a Kotlin object reference, so every DraftRepository built here
   * shares that one value. Only the application lookup differs per call. The moduleConfig check
   * comes first.
   */
  fun createDraftRepository(): DraftRepository {
    DraftRepository.Companion
    Preconditions.checkNotNull(component.moduleConfig)
    val eventBus = AnalyticsEventBus
    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
    return DraftRepository(eventBus, application)
  }

  fun createAdvertFormFieldsFourth(): AdvertFormFields {
    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
    return AdvertFormFields(application)
  }

  /**
   * The three error mapper variants pass 0 here, 1 in createAuthErrorMapperSecond and 2 in
   * createAuthErrorMapperThird.
   */
  fun createAuthErrorMapper(): AuthErrorMapper = AuthErrorMapper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper), 0)

  /**
   * Builds the ErrorHandler from the application alone, naming it by its fully qualified class.
   */
  fun loginTracker(): com.ralletix.model.business.ErrorHandler =
      com.ralletix.model.business.ErrorHandler(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper))

  /**
   * Passes 1. This is the error mapper most builders in the file use.
   */
  fun createAuthErrorMapperSecond(): AuthErrorMapper = AuthErrorMapper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper), 1)

  /**
   * The retrofit object is cast to Retrofit. If it is anything else, the cast throws ClassCastException
   * before any service is created.
   */
  fun createPriceCalculator(): PriceCalculator {
    // The auth service is requested before the Retrofit config, and both come before the holder
    // and the service are built.
    val authService = component.createAuthService()
    val retrofitConfig = component.createTkRetrofit()
    val apiConfig = component.apiConfig
    val retrofitHolder = RetrofitHolder(retrofitConfig, apiConfig)
    // The created API is passed to checkNotNullFromProvides before it is handed to the calculator.
    val api = (retrofitHolder.retrofit as Retrofit).create(FacebookRestService::class.java)
    Preconditions.checkNotNullFromProvides(api)
    // This is the AppModule's createDraftRepository, not this factory's member of the same name,
    // so no moduleConfig check runs here.
    val httpClient = component.createDraftRepository()
    val adapterFactory = CallAdapterFactory(21, false)
    val configHolder = ConfigHolder(0)
    return PriceCalculator(authService, api, httpClient, adapterFactory, configHolder)
  }

  /**
   * Builds the text formatter first, then the AdvertRepository and its full display helper, so one
   * call runs three moduleConfig checks through createCurrencyUtils.
   */
  internal fun createFilterListViewModel(): FilterListViewModel = FilterListViewModel(
      createListingTextFormatter(),
      createAdvertRepository(),
      component.createPreferences(),
      ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
  )

  /**
   * Builds from the same three inputs, in the same order, as AvailabilityFilterSection and
   * SeekerTypeFilter in provideSearchFilterCollection.
   */
  internal fun createSearchFiltersItems(): SearchFiltersItems {
    val textFormatter = createListingTextFormatter()
    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
    val featureManager = component.createPreferences()
    return SearchFiltersItems(featureManager, textFormatter, application)
  }

  /**
   * Passes 3. This is the formatter every GenderSelectionViewModel in the file receives.
   */
  fun createLabelFormatter(): LabelFormatter {
    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
    return LabelFormatter(application, 3)
  }

  /**
   * Unlike provideFeatureManager, this runs no moduleConfig check.
   */
  fun createFeatureManager(): FeatureManager = FeatureManager(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper), component.requestClientProvider.get() as SessionManager2)

  /**
   * Builds a four-argument Coordinator. The price calculator and the currency utilities each run
   * their own moduleConfig check, so one call checks twice.
   */
  fun createCoordinatorThird(): Coordinator = Coordinator(
      ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper),
      createPriceCalculatorSecond(),
      createCurrencyUtils(),
      component.userPreferencesProvider.get() as UserPreferencesStore
  )

  /**
   * Builds a DateUtils from the application with 1. This is a different object from the
   * AppModule's createAppContext result, which many locals here also name dateUtils.
   */
  fun createDateUtils(): DateUtils = DateUtils(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper), 1)

  /**
   * Passes 10. createAdvertDisplayHelper, createListingTextFormatter and many builders call this.
   */
  fun createLabelFormatterSecond(): LabelFormatter {
    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
    return LabelFormatter(application, 10)
  }

  /**
   * Passes 2. ErrorMessageBuilder always receives this variant.
   */
  fun createAuthErrorMapperThird(): AuthErrorMapper = AuthErrorMapper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper), 2)

  /**
   * The image loader cast to DrawableImageLoader runs before the moduleConfig check, so a bad
   * provider value throws ClassCastException first.
   */
  fun createPictureDao(): PictureDao {
    val httpClient = component.createDraftRepository()
    val sessionService = component.createUserService()
    val adapterFactory = CallAdapterFactory(21, false)
    val sessionManager = component.requestClientProvider.get() as SessionManager2
    val requestQueue = component.imageLoaderProvider.get() as DrawableImageLoader
    val dateUtils = component.createAppContext()
    Preconditions.checkNotNull(component.moduleConfig)
    Dispatchers.IO
    return PictureDao(httpClient, sessionService, adapterFactory, sessionManager, requestQueue, dateUtils)
  }

  /**
   * SearchListRepository gets six mappers. The two AdvertDraftMapper instances are built from
   * different inputs: the app context and the JsonCodec provider value.
   */
  fun createAdvertDetails(): AdvertDetails = AdvertDetails(
      component.createUserService(),
      CallAdapterFactory(21, false),
      component.createDraftRepository(),
      SearchListRepository(
          FeatureConfigParser(component.createPreferences(), 0),
          AdvertMapper(),
          AdvertDraftMapper(component.createAppContext()),
          AdvertMapper(),
          AdvertDraftMapper(component.okHttpClientProvider.get() as JsonCodec),
          AdvertMapper()
      )
  )

  /**
   * Creates seven separate AdvertMapper instances and passes them in DraftRequestMapper positions
   * 1, 2, 3, 5, 6, 7 and 11. FeatureConfigParser is built with 1 and 2 here, and with 0 in
   * createAdvertDetails.
   */
  fun createAdvertDetailsSecond(): AdvertDetails {
    AdvertDetails.DEFAULT
    val sessionService = component.createUserService()
    val adapterFactory = CallAdapterFactory(21, false)
    val httpClient = component.createDraftRepository()
    val mapper = AdvertMapper()
    val mapper1 = AdvertMapper()
    val mapper2 = AdvertMapper()
    val stringResources = component.okHttpClientProvider.get() as JsonCodec
    val resourceMapper = JsonParserHolder(stringResources)
    val mapper3 = AdvertMapper()
    val mapper4 = AdvertMapper()
    val mapper5 = AdvertMapper()
    val dateUtils = component.createAppContext()
    val valueMapper = AdvertDraftMapper(dateUtils)
    val featureManager = component.createPreferences()
    val featureMapper = FeatureConfigParser(featureManager, 1)
    val featureManager1 = component.createPreferences()
    val featureMapper1 = FeatureConfigParser(featureManager1, 2)
    val mapper6 = AdvertMapper()
    val requestMapper = DraftRequestMapper(
        mapper, mapper1, mapper2, resourceMapper, mapper3, mapper4, mapper5, valueMapper, featureMapper, featureMapper1, mapper6
    )
    return AdvertDetails(sessionService, adapterFactory, httpClient, requestMapper)
  }

  /**
   * Passes 26. provideLabelFormatterThird passes 5.
   */
  fun createLabelFormatterThird(): LabelFormatter {
    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
    return LabelFormatter(application, 26)
  }

  /**
   * The currency utilities check moduleConfig before the UserPreferencesStore cast runs.
   */
  fun createPriceCalculatorSecond(): PriceCalculator = PriceCalculator(
      ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper),
      createCurrencyUtils(),
      component.userPreferencesProvider.get() as UserPreferencesStore,
      StringUtils(false)
  )

  /**
   * Passes 28. provideLabelFormatterFourth passes 7.
   */
  fun createLabelFormatterFourth(): LabelFormatter {
    val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper)
    return LabelFormatter(application, 28)
  }

  /**
   * Each call builds a full AdvertDisplayHelper, so it makes seven application lookups in all.
   */
  fun createAdvertRepository(): AdvertRepository =
      AdvertRepository(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper), createAdvertDisplayHelper(), StringUtils(false))

  /**
   * Each call builds its own LabelFormatter(10) and CurrencyUtils, so every text formatter
   * requires a non-null moduleConfig.
   */
  fun createListingTextFormatter(): ListingTextFormatter = ListingTextFormatter(
      ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.appWrapper),
      component.createAppContext(),
      createLabelFormatterSecond(),
      createCurrencyUtils()
  )
}
