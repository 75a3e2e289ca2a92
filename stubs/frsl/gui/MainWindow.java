package frsl.gui;

import frsl.metamodel.UseCase;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;

/**
 * Stand-in for the tool's main window: its content pane holds the editor tabs, and it keeps the
 * last compiled use case.
 */
public class MainWindow extends JFrame {

	public static MainWindow instance;

	private UseCase metaModel;

	public MainWindow() {
		super("FRSL");
		setContentPane(new JTabbedPane());
		setSize(900, 600);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		instance = this;
	}

	/**
	 * Null until something was compiled.
	 */
	public UseCase getMetaModel() {
		return metaModel;
	}

	public void setMetaModel(UseCase metaModel) {
		this.metaModel = metaModel;
	}
}
