/*
 * An empty class with no members; nothing in it runs.
 */
package renmevel.youeryuan.dialog;

public class DialogPlaceholder {

}
