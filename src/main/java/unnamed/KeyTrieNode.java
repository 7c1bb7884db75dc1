package unnamed;

import android.util.SparseArray;

public final class KeyTrieNode
{
    public final SparseArray<KeyTrieNode> children;
    public TrieKey value;

    /**
     * n is the initial capacity of the child array.
     */
    public KeyTrieNode(final int n)
    {
        this.children = new SparseArray(n);
    }

    // Descends one key segment per level, creating nodes as needed, and stores the key on the node of its last segment.
    public final void insert(final TrieKey value, final int n, final int n2)
    {
        final int segment = value.segment(n);
        KeyTrieNode keyTrieNode;
        if (this.children == null)
        {
            keyTrieNode = null;
        }
        else
        {
            keyTrieNode = this.children.get(segment);
        }
        KeyTrieNode keyTrieNode2;
        if ((keyTrieNode2 = keyTrieNode) == null)
        {
            keyTrieNode2 = new KeyTrieNode(1);
            this.children.put(value.segment(n), keyTrieNode2);
        }
        // Segments n through n2 inclusive form the path; for example, n=0 and n2=2 store the key
        // three levels down.
        if (n2 > n)
        {
            keyTrieNode2.insert(value, n + 1, n2);
            return;
        }
        keyTrieNode2.value = value;
    }
}
