/*
 * Contract for objects that register their own models.
 */
package su.galvavia.reallights.util.interfaces;

public interface IHasModel {

    void registerModels();
}
