package classes.widget.dialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The five report status tags of the filter grid; a grid position is the status code.
 */
public class TagHelper {
  private static final int TAG_COUNT = 5;
  private static final TagHelper instance = new TagHelper();

  public static TagHelper getInstance() {
    return instance;
  }

  public List<Integer> getValidTagList() {
    List<Integer> tags = new ArrayList<>();
    for (int i = 0; i < TAG_COUNT; i++) tags.add(i);
    return tags;
  }

  /** No status checked: the filter lets every report through. */
  public boolean[] getDefaultStatusChecked() {
    return new boolean[TAG_COUNT];
  }
}
