/*
 * An analytics event that carries a value and a name derived from a numeric kind. The int
 * constructor maps each kind from 1 to 29, except 13, to a fixed snake_case event name. The
 * Throwable constructor fixes kind at 13 and takes its name from the exception message. Every
 * field is final, so an event's name never changes after construction. getName and getEventName
 * both return that same name, and getValue returns the value as given.
 */
package unnamed;

public abstract class EnumBase implements SessionEvent2, NamedEvent {

    public final int kind;
    public final String value;
    public final String eventName;

    /**
     * Same result as getName.
     */
    public String getEventName() {
        return eventName;
    }

    public EnumBase(String value, int kind) {
        this.kind = kind;
        this.value = value;
        // Example: kind 4 gives "billing" and kind 29 gives "map_type". Kind 0, 13, 30 and any
        // negative number all fall to the default "advert_details", so passing 13 here does not
        // produce an error-style event.
        switch (kind) {
            case 1:
                eventName = "advert_details_options";
                break;
            case 2:
                eventName = "advert_photos";
                break;
            case 3:
                eventName = "basic_profile";
                break;
            case 4:
                eventName = "billing";
                break;
            case 5:
                eventName = "boosts";
                break;
            case 6:
                eventName = "conversation_deleted";
                break;
            case 7:
                eventName = "conversations_list";
                break;
            case 8:
                eventName = "conversations_filter";
                break;
            case 9:
                eventName = "conversations_sort";
                break;
            case 10:
                eventName = "edit_settings";
                break;
            case 11:
                eventName = "email_screen_events";
                break;
            case 12:
                eventName = "filters";
                break;
            case 14:
                eventName = "home";
                break;
            case 15:
                eventName = "http_error";
                break;
            case 16:
                eventName = "onboarding_screen";
                break;
            case 17:
                eventName = "sign_in_register_options_event";
                break;
            case 18:
                eventName = "post_advert_faq";
                break;
            case 19:
                eventName = "post_advert_landing";
                break;
            case 20:
                eventName = "postcode";
                break;
            case 21:
                eventName = "advert_posted_type";
                break;
            case 22:
                eventName = "profile_screen";
                break;
            case 23:
                eventName = "registration";
                break;
            case 24:
                eventName = "rooms_deleted";
                break;
            case 25:
                eventName = "saved_ads";
                break;
            case 26:
                eventName = "search_results_event";
                break;
            case 27:
                eventName = "search_sheet";
                break;
            case 28:
                eventName = "map_pins_format";
                break;
            case 29:
                eventName = "map_type";
                break;
            default:
                eventName = "advert_details";
                break;
        }
    }

    // Error events take the throwable's message as their name.
    public EnumBase(String value, Throwable throwable) {
        // Kind 13 belongs only to this constructor, since the int constructor has no case for it.
        this.kind = 13;
        this.value = value;
        String message = null ;
        if( throwable != null ) {
          message = throwable.getMessage();
        }
        // A null throwable and a throwable without a message both give "", so the name is never
        // null on this path.
        eventName = message != null ? message : "";
    }


    @Override
    public String getValue() {
        return value;
    }

    @Override
    public String getName() {
        return eventName;
    }
}
