package org.cysabex.btrl.gui.components.renders;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JLabel;

/**
 * Classe que cria uma label com fundo em degrade horizontal.
 */
public class LabelGradienteHorizontal extends JLabel {
    
    Color color1, color2; // cores do fundo degrade
    boolean gradientEnabled; // habilita o degrade como fundo
    
    
    /**
     * Metodo construtor
     *
     */
    public LabelGradienteHorizontal() {
        // By default the label fades from white on the left to a slightly darker white on the
        // right.
        this(Color.WHITE, Color.WHITE.darker());
    }
    
    /**
     * Metodo construtor
     * 
     * @param color1 Cor inicial (esquerda).
     * @param color2 Cor final (direita).
     */
    public LabelGradienteHorizontal(Color color1, Color color2) {
        
        // Starts with empty text; callers set the text later.
        super("");
        
        this.color1 = color1;
        this.color2 = color2;
        
        // The gradient is on from construction.
        gradientEnabled = true;
    }
    
    /**
     * Recupera a cor do topo/esquerda
     * 
     * @return a cor
     */
    public Color getColor1() {
        return color1;
    }
    
    /**
     * Seta as cores do degrade.
     * 
     * @param color1 Cor inicial (topo ou esquerda).
     * 
     * @param color2 Cor final (base ou direita).
     */
    public void setGradientColors(Color color1, Color color2) {
        setColor1(color1);
        setColor2(color2);
    }
    
    /**
     * Seta a cor inicial
     * 
     * @param color1 Cor inicial (topo ou esquerda)
     */
    public void setColor1(Color color1) {
        this.color1 = color1;
    }

    /**
     * Recupera a cor da base/direita
     * 
     * @return a cor
     */
    public Color getColor2() {
        return color2;
    }
    
    /**
     * Seta a cor final.
     * 
     * @param color2 Cor final (base ou direita).
     */
    public void setColor2(Color color2) {
        this.color2 = color2;
    }
    
    /**
     * Seta as cores para o degrade
     * 
     * @param color1 Cor inicial (topo ou esquerda)
     * @param color2 Cor do final (base ou direita)
     */
    public void setGradient(Color color1, Color color2) {
        // Does the same as setGradientColors. Neither method asks for a repaint, so the new colors
        // appear on the next paint.
        this.color1 = color1;
        this.color2 = color2;
    }
    
    /**
     * Retorna se o fundo em degrade esta ou nao ativado
     * 
     * @return <code>true</code> se estiver habilidando, ou
     *         <code>false</code> caso contrario
     */
    public boolean isGradientEnabled() {
        return gradientEnabled;
    }
    
    /**
     * Ativa/Desativa o degrade como fundo
     * 
     * @param gradientEnabled <code>true</code> para ativar, ou
     *                        <code>false</code> para desativar
     */
    public void setGradientEnabled(boolean gradientEnabled) {
        // No repaint is requested here.
        this.gradientEnabled = gradientEnabled;
    }

    /*
     * (non-Javadoc)
     * @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
     */
    public void paintComponent(Graphics g) {
        Graphics2D g2d = (Graphics2D) g;
        // The gradient is horizontal: color1 at x = 0 and color2 at the right edge, constant down
        // the height. With width 100, x = 50 is the midpoint mix.
        GradientPaint gp = 
            new GradientPaint(0, 0, color1, getWidth(), 0, color2);
        
        if (g == null) {
            return;
        }
        
        if (gradientEnabled) {
            g2d.setPaint(gp);
            // The fill comes before super.paintComponent so the text and icon stay on top. A
            // non-opaque JLabel does not paint its own background over the fill.
            g2d.fillRect(0, 0, getWidth(), getHeight());
        }
        
        super.paintComponent(g);
    }
}
