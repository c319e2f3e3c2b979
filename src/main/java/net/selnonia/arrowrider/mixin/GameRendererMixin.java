/*
 * Declares a mixin on the game renderer that adds no members or injections.
 */
package net.selnonia.arrowrider.mixin;

import net.minecraft.client.renderer.GameRenderer;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(GameRenderer.class)
public class GameRendererMixin {
}
