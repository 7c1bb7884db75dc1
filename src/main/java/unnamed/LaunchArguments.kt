package unnamed

/** What a payment launcher component is started with (PriceCalculator kinds 9 and up). */
interface LaunchArguments
