/*
 * One-argument lambda with three behaviours chosen by kind. Kind 0 places target at x start and y
 * end. Kind 1 centres target in a box of width start and height end. Any other kind appends the
 * selection outline of a text range within one paragraph to target's path.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionPathDrawer
    extends LambdaBase
    implements Function1 {
  public final int kind;
  public final Object target;
  public final int startIndex;
  public final int endIndex;

  /**
   * Always kind 1, so start and end become the box width and height.
   */
  public SelectionPathDrawer(int start,
      int end,
      Placeable placeable) {
    super(1);
    this.kind = 1;
    this.startIndex = start;
    this.target = placeable;
    this.endIndex = end;
  }

  public SelectionPathDrawer(Object owner,
      int start,
      int end,
      int kind) {
    super(1);
    this.kind = kind;
    this.target = owner;
    this.startIndex = start;
    this.endIndex = end;
  }

  @Override
  public Object invoke(Object p1) {
    switch (kind) {
    case 0:
    PlacementScope.place((PlacementScope)p1, 
    ((Placeable)target), startIndex, endIndex);
    return Unit.INSTANCE;
    case 1:
    // Box width 100 and placeable width 40 give x = (100 - 40) / 2 = 30; y is worked the same way
    // from end and the height.
    PlacementScope.place((PlacementScope)p1, 
    ((Placeable)target), MathUtils.roundToInt((startIndex - ((Placeable)target).width) / 2f), MathUtils.roundToInt((endIndex - ((Placeable)target).height) / 2f));
    return Unit.INSTANCE;
    default:
    ParagraphInfo paragraphInfo = (ParagraphInfo)p1;
    TextParagraph paragraph = paragraphInfo.paragraph;
    // start and end are converted to offsets inside this paragraph before the range check.
    int starti = paragraphInfo.toLocalOffset(( startIndex));
    int endi = paragraphInfo.toLocalOffset(( endIndex));
    CharSequence text = paragraph.text;
    if (starti < 0 || starti > endi || endi > text.length()) {
      String message = "start(" + starti + ") or end(" + endi + ") is out of range [0.." + text.length() + "], or start > end!";
      throw new IllegalArgumentException(message.toString());
      
    }
    android.graphics.Path tempPath = new android.graphics.Path();
    TextLayout layout = paragraph.layout;
    layout.androidLayout.getSelectionPath(starti, endi, tempPath);
    int topPadding = layout.topPadding;
    // Top padding shifts the outline down; an empty path is left unshifted.
    if (topPadding != 0) {
      if (!tempPath.isEmpty()) {
        tempPath.offset(0f, topPadding);
      } 
    }
    // Shifts the outline down by the paragraph's top so it sits where this paragraph begins.
    long drawOffset = ComposeViewHelper.packOffset(0f, paragraphInfo.top);
    android.graphics.Matrix matrix = new android.graphics.Matrix();
    matrix.setTranslate(Duration.getX(drawOffset), Duration.getY(drawOffset));
    tempPath.transform(matrix);
    long color = Duration.ZERO;
    Painter painter = (Painter) ((GraphicsPath)target);
    painter.getClass();
    painter.androidPath.addPath(tempPath, 
    Duration.getX(color), Duration.getY(color));
    return Unit.INSTANCE;
    }
  }
}
