package app.core;

import ui.widget.CommandWidget;

/**
 * Modèle de classe de base pour tout composant
 *
 */
public abstract class CoreComponent extends CommandWidget
{

}
