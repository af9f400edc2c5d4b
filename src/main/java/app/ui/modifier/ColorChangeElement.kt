package app.ui.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.platform.InspectorInfo

/**
 * Fills the element's bounds with [color] behind its content. A new colour only redraws; the node
 * itself is kept.
 */
data class ColorChangeElement(val color: Color) : ModifierNodeElement<ColorChangeElement.Node>() {

    override fun create(): Node = Node(color)

    override fun update(node: Node) {
        if (node.color != color) {
            node.color = color
            node.invalidateDraw()
        }
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "colorChange"
        properties["color"] = color
    }

    class Node(var color: Color) : Modifier.Node(), DrawModifierNode {
        override fun ContentDrawScope.draw() {
            drawRect(color)
            drawContent()
        }
    }
}
