/*
 * Builds a Swing month-view date picker: a header with a month-name spinner and a year spinner, a
 * Sunday-first weekday strip, and a 6-by-7 grid of day buttons. The constructor lays out the
 * widgets and replaces the template button in the days panel with the button grid. It then reads
 * today's date, fills the grid through showDate and sets both spinners to match. The fields ano,
 * mes and day hold the shown year, month and day, and are shared by showDate, the click handler
 * and the static spinner handlers. Clicking a numbered cell sends a Date built from the shown
 * year, the month and that number to the DBDateChooser; clicking a blank cell sends null.
 */
package com.gui;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JButton;
import javax.swing.event.ChangeEvent;

/**
 * The panel is the ActionListener for every day button; the two spinners report to separate
 * listener objects that are constructed with this panel.
 */
public class calendar extends javax.swing.JPanel implements ActionListener {
    private javax.swing.JPanel headerPanel;
    javax.swing.JSpinner monthSpinner;
    javax.swing.JSpinner yearSpinner;
    private javax.swing.JPanel daysPanel;
    private javax.swing.JButton templateButton;
    private javax.swing.JPanel weekdayPanel;
    private javax.swing.JLabel mondayLabel;
    private javax.swing.JLabel tuesdayLabel;
    private javax.swing.JLabel wednesdayLabel;
    private javax.swing.JLabel thursdayLabel;
    private javax.swing.JLabel fridayLabel;
    private javax.swing.JLabel saturdayLabel;
    private javax.swing.JLabel sundayLabel;
        
    
    private DBDateChooser chooser;
    /**
     * Shown day, month (1 to 12) and year; the constructor overwrites these starting values from
     * the current date before anything is drawn.
     */
    int day=1, mes=25,ano=1900;
    /**
     * One pattern serves two jobs: splitting the current date into fields by fixed character
     * positions, and parsing the d-m-yyyy strings built on clicks. When parsing, SimpleDateFormat
     * accepts one-digit day and month fields because the dashes separate them.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Replaced only when a numbered cell is clicked and its text parses; until then it holds the
     * time the panel was created.
     */
    private java.util.Date selectedDate = new Date();
    
    /**
     * Six rows of seven cells give 42 slots, which covers the worst case: a 31-day month starting
     * on Saturday fills cells 7 through 37.
     */
    private int rows = 6;
    private int columns = 7;
    private int cellWidth = 20;
    private int cellHeight = 20;
    private int gap = 1;
    
    /**
     * Indexed [row][column]; createDayButtons fills it once, and showDate relabels every cell on
     * each redraw.
     */
    private JButton dayButtons[][];
        
    public calendar(DBDateChooser chooser) {
        
        headerPanel = new javax.swing.JPanel();
        monthSpinner = new javax.swing.JSpinner();
        yearSpinner = new javax.swing.JSpinner();
        daysPanel = new javax.swing.JPanel();
        templateButton = new javax.swing.JButton();
        weekdayPanel = new javax.swing.JPanel();
        mondayLabel = new javax.swing.JLabel();
        tuesdayLabel = new javax.swing.JLabel();
        wednesdayLabel = new javax.swing.JLabel();
        thursdayLabel = new javax.swing.JLabel();
        fridayLabel = new javax.swing.JLabel();
        saturdayLabel = new javax.swing.JLabel();
        sundayLabel = new javax.swing.JLabel();
        
        setLayout(new java.awt.GridBagLayout());

        headerPanel.setLayout(new java.awt.GridBagLayout());

        monthSpinner.setFont(new java.awt.Font("Tahoma", 0, 10));
        // The spinner stores these twelve Spanish month names as strings, so parseMonth and the
        // constructor's name chain must use exactly these spellings.
        monthSpinner.setModel(new javax.swing.SpinnerListModel(new String[] {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", "Septiembre", "Octubre", "Noviembre", "Diciembre"}));
        monthSpinner.setPreferredSize(new java.awt.Dimension(76, 20));
        monthSpinner.addChangeListener(new CalendarMonthListener(this));
        headerPanel.add(monthSpinner, new java.awt.GridBagConstraints());

        yearSpinner.setFont(new java.awt.Font("Tahoma", 0, 10));
        // Starts at 2012 and ranges from 1900 to 2050 in steps of 1; the constructor later moves
        // it to the current year.
        yearSpinner.setModel(new javax.swing.SpinnerNumberModel(2012, 1900, 2050, 1));
        yearSpinner.setPreferredSize(new java.awt.Dimension(70, 20));
        yearSpinner.addChangeListener(new CalendarYearListener(this));
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        headerPanel.add(yearSpinner, gridBagConstraints);

        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 0;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        add(headerPanel, gridBagConstraints1);

        // This size and the template button's GroupLayout below are discarded further down, where
        // removeAll and a GridLayout replace them.
        daysPanel.setPreferredSize(new java.awt.Dimension(146, 104));

        templateButton.setFont(new java.awt.Font("Tahoma", 0, 10));
        templateButton.setText("31");
        templateButton.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        templateButton.setContentAreaFilled(false);
        templateButton.setPreferredSize(new java.awt.Dimension(20, 20));

        javax.swing.GroupLayout daysPanelLayout = new javax.swing.GroupLayout(daysPanel);
        daysPanel.setLayout(daysPanelLayout);
        daysPanelLayout.setHorizontalGroup(
            daysPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(daysPanelLayout.createSequentialGroup()
                .addGap(58, 58, 58)
                .addComponent(templateButton, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(68, Short.MAX_VALUE))
        );
        daysPanelLayout.setVerticalGroup(
            daysPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(daysPanelLayout.createSequentialGroup()
                .addGap(36, 36, 36)
                .addComponent(templateButton, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(48, Short.MAX_VALUE))
        );

        java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();
        gridBagConstraints2.gridx = 0;
        gridBagConstraints2.gridy = 2;
        gridBagConstraints2.anchor = java.awt.GridBagConstraints.NORTHWEST;
        add(daysPanel, gridBagConstraints2);

        weekdayPanel.setBackground(new java.awt.Color(153, 204, 255));
        weekdayPanel.setPreferredSize(new java.awt.Dimension(146, 20));
        weekdayPanel.setLayout(new java.awt.GridBagLayout());

        mondayLabel.setFont(new java.awt.Font("Tahoma", 0, 10));
        mondayLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        mondayLabel.setText("lun");
        mondayLabel.setPreferredSize(new java.awt.Dimension(20, 14));
        java.awt.GridBagConstraints gridBagConstraints3 = new java.awt.GridBagConstraints();
        gridBagConstraints3.gridx = 1;
        gridBagConstraints3.gridy = 0;
        gridBagConstraints3.anchor = java.awt.GridBagConstraints.NORTHWEST;
        weekdayPanel.add(mondayLabel, gridBagConstraints3);

        tuesdayLabel.setFont(new java.awt.Font("Tahoma", 0, 10));
        tuesdayLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        tuesdayLabel.setText("mar");
        tuesdayLabel.setPreferredSize(new java.awt.Dimension(20, 14));
        java.awt.GridBagConstraints gridBagConstraints4 = new java.awt.GridBagConstraints();
        gridBagConstraints4.gridx = 2;
        gridBagConstraints4.gridy = 0;
        gridBagConstraints4.anchor = java.awt.GridBagConstraints.NORTHWEST;
        weekdayPanel.add(tuesdayLabel, gridBagConstraints4);

        wednesdayLabel.setFont(new java.awt.Font("Tahoma", 0, 10));
        wednesdayLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        wednesdayLabel.setText("mié");
        wednesdayLabel.setPreferredSize(new java.awt.Dimension(20, 14));
        java.awt.GridBagConstraints gridBagConstraints5 = new java.awt.GridBagConstraints();
        gridBagConstraints5.gridx = 3;
        gridBagConstraints5.gridy = 0;
        gridBagConstraints5.anchor = java.awt.GridBagConstraints.NORTHWEST;
        weekdayPanel.add(wednesdayLabel, gridBagConstraints5);

        thursdayLabel.setFont(new java.awt.Font("Tahoma", 0, 10));
        thursdayLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        thursdayLabel.setText("jue");
        thursdayLabel.setPreferredSize(new java.awt.Dimension(20, 14));
        java.awt.GridBagConstraints gridBagConstraints6 = new java.awt.GridBagConstraints();
        gridBagConstraints6.gridx = 4;
        gridBagConstraints6.gridy = 0;
        gridBagConstraints6.anchor = java.awt.GridBagConstraints.NORTHWEST;
        weekdayPanel.add(thursdayLabel, gridBagConstraints6);

        fridayLabel.setFont(new java.awt.Font("Tahoma", 0, 10));
        fridayLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        fridayLabel.setText("vie");
        fridayLabel.setPreferredSize(new java.awt.Dimension(20, 14));
        java.awt.GridBagConstraints gridBagConstraints7 = new java.awt.GridBagConstraints();
        gridBagConstraints7.gridx = 5;
        gridBagConstraints7.gridy = 0;
        gridBagConstraints7.anchor = java.awt.GridBagConstraints.NORTHWEST;
        weekdayPanel.add(fridayLabel, gridBagConstraints7);

        saturdayLabel.setFont(new java.awt.Font("Tahoma", 0, 10));
        saturdayLabel.setForeground(new java.awt.Color(51, 51, 255));
        saturdayLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        saturdayLabel.setText("sáb");
        saturdayLabel.setPreferredSize(new java.awt.Dimension(20, 14));
        java.awt.GridBagConstraints gridBagConstraints8 = new java.awt.GridBagConstraints();
        gridBagConstraints8.gridx = 6;
        gridBagConstraints8.gridy = 0;
        gridBagConstraints8.anchor = java.awt.GridBagConstraints.NORTHWEST;
        weekdayPanel.add(saturdayLabel, gridBagConstraints8);

        sundayLabel.setFont(new java.awt.Font("Tahoma", 0, 10));
        sundayLabel.setForeground(new java.awt.Color(255, 0, 0));
        sundayLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        sundayLabel.setText("dom");
        sundayLabel.setPreferredSize(new java.awt.Dimension(20, 14));
        java.awt.GridBagConstraints gridBagConstraints9 = new java.awt.GridBagConstraints();
        // Sunday sits in column 0, so the 1-based Calendar.DAY_OF_WEEK count used in showDate maps
        // directly onto the grid columns.
        gridBagConstraints9.gridx = 0;
        gridBagConstraints9.gridy = 0;
        gridBagConstraints9.anchor = java.awt.GridBagConstraints.NORTHWEST;
        weekdayPanel.add(sundayLabel, gridBagConstraints9);

        java.awt.GridBagConstraints gridBagConstraints10 = new java.awt.GridBagConstraints();
        gridBagConstraints10.gridx = 0;
        gridBagConstraints10.gridy = 1;
        gridBagConstraints10.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints10.insets = new java.awt.Insets(2, 0, 0, 0);
        add(weekdayPanel, gridBagConstraints10);
        
        
        this.chooser=chooser;
        
        dayButtons = new JButton[rows][columns];
        // Removes the template button before the real grid is built.
        daysPanel.removeAll();
        daysPanel.setLayout(new GridLayout(rows, columns, gap, gap));
        // The preferred size includes the gaps between cells: 20*7 + 6*1 = 146 wide and 20*6 + 5*1
        // = 125 high, so the width matches the 146-pixel weekday strip.
        daysPanel.setPreferredSize(new Dimension(cellWidth * columns + (columns - 1) * gap, cellHeight * rows + (rows - 1) * gap));
        // setSize leaves out the gaps (140 by 120); the parent GridBagLayout resets the bounds
        // from the preferred size whenever it lays out the panel.
        daysPanel.setSize(new Dimension(cellWidth * columns, cellHeight * rows));
        daysPanel.setVisible(true);
        
        // The buttons must exist before showDate runs, because showDate writes into every cell of
        // dayButtons.
        createDayButtons();        
        daysPanel.repaint();
        daysPanel.updateUI();
        
        Date currentDate = new Date(); 
        // In dd-MM-yyyy the day is at characters 0-1, the month at 3-4 and the year at 6-9. Each
        // substring is a zero-padded number that Integer.valueOf reads directly, e.g. "09" gives
        // 9.
        day = Integer.valueOf(dateFormat.format(currentDate).substring(0, 2));
        mes = Integer.valueOf(dateFormat.format(currentDate).substring(3, 5));
        ano = Integer.valueOf(dateFormat.format(currentDate).substring(6, 10));        
        // The grid is filled for the current month before the spinners are changed below.
        showDate(ano, mes, day);
        
        yearSpinner.setValue(ano);
        
        // Maps mes (1 to 12) onto the matching spinner entry. The value given to setValue must be
        // one of the listed strings, because a SpinnerListModel rejects values outside its list.
        String nombreMes = "Enero";
        if(mes == 1) nombreMes = "Enero";
        if(mes == 2) nombreMes = "Febrero";        
        if(mes == 3) nombreMes = "Marzo";        
        if(mes == 4) nombreMes = "Abril";        
        if(mes == 5) nombreMes = "Mayo";        
        if(mes == 6) nombreMes = "Junio";        
        if(mes == 7) nombreMes = "Julio";        
        if(mes == 8) nombreMes = "Agosto";        
        if(mes == 9) nombreMes = "Septiembre";        
        if(mes == 10) nombreMes = "Octubre";        
        if(mes == 11) nombreMes = "Noviembre";        
        if(mes == 12) nombreMes = "Diciembre";        
        
        monthSpinner.setValue(nombreMes);
    }
        
    /**
     * Builds rows*columns blank buttons in row-major order. GridLayout places components in the
     * order they are added, so button [y][x] ends up at row y, column x.
     */
    private void createDayButtons() {
        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < columns; x++) {
                dayButtons[y][x] = new JButton();
                dayButtons[y][x].setPreferredSize(new Dimension(cellWidth, cellHeight));
                dayButtons[y][x].setSize(new Dimension(cellWidth, cellHeight));
                dayButtons[y][x].setFont(new java.awt.Font("Tahoma", 0, 10));
                dayButtons[y][x].setBorder(javax.swing.BorderFactory.createEtchedBorder());
                dayButtons[y][x].setContentAreaFilled(false);
                // Two spaces mark a blank cell. showDate writes the same text into empty cells and
                // actionPerformed compares against it, so all three places must agree.
                dayButtons[y][x].setText("  ");
                // The command is "box_" followed by the row and column digits, e.g. row 1, column
                // 2 gives "box_12". It identifies a button uniquely only while both indices stay
                // below 10, which the 6-by-7 grid keeps.
                dayButtons[y][x].setActionCommand("box_"+y+x);
                dayButtons[y][x].addActionListener(this);
                daysPanel.add(dayButtons[y][x]);
            }
        }
    }    
    
    /**
     * The day argument is only stored; year and month alone decide which cells get numbers.
     */
    final void showDate (int year, int month, int day) {        
        ano = year;
        this.day = day;                
        mes = month;
        
        // Crear calendario
        Calendar c = Calendar.getInstance();
        // Calendar months are zero-based, hence mes-1. The time fields keep the current time, but
        // that does not change the weekday of the first.
        c.set(ano, mes-1, 1);

        // Obtener primer dia del mes
        int primerDia = c.get(Calendar.DAY_OF_WEEK);

        // Obtener el ultimo dia del mes.
        int ultimoDia = 0;
        // A month outside 1 to 12 leaves ultimoDia at 0, and the loop below then blanks every
        // cell.
        switch (mes) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                ultimoDia = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                ultimoDia = 30;
                break;
            case 2:
                // Gregorian rule: a year divisible by 4 is a leap year unless it is divisible by
                // 100 and not by 400. So 2000 gets 29 days, while 1900, the spinner's lower bound,
                // gets 28.
                if (((ano % 4 == 0) && !(ano % 100 == 0)) || (ano % 400 == 0)) {
                    ultimoDia = 29;
                } else {
                    ultimoDia = 28;
                }
                break;
        }

        int dia = 1;

        //Recorrer las 42 celdas para saber cuando rellenar con dias
        for (int i = 1; i <= (rows * columns); i++) {
            // The cell index i is 1-based; subtracting 1 before dividing gives row-major
            // coordinates, e.g. i = 8 gives row 1, column 0.
            int y=(i-1) / columns;
            int x=(i-1) % columns;
            // Cells primerDia through primerDia+ultimoDia-1 get numbers. For a 30-day month
            // starting on Wednesday (4), cells 4 to 33 show 1 to 30, while cells 1-3 and 34-42 are
            // blanked, which also clears text left from the previous month.
            if (i >= primerDia && i < (ultimoDia+primerDia)) {
                dayButtons[y][x].setText(String.valueOf(dia));
                dia++;
            } else {
                dayButtons[y][x].setText("  ");
            }
        }
    }

    /**
     * The reverse of the constructor's name chain. Matching is case-sensitive, and any
     * unrecognised string, including a changed spelling in the spinner list, falls back to 1.
     */
    static int parseMonth(String month) {
        if (month.equals("Enero")) {
            return 1;
        } else if (month.equals("Febrero")) {
            return 2;
        } else if (month.equals("Marzo")) {
            return 3;
        } else if (month.equals("Abril")) {
            return 4;
        } else if (month.equals("Mayo")) {
            return 5;
        } else if (month.equals("Junio")) {
            return 6;
        } else if (month.equals("Julio")) {
            return 7;
        } else if (month.equals("Agosto")) {
            return 8;
        } else if (month.equals("Septiembre")) {
            return 9;
        } else if (month.equals("Octubre")) {
            return 10;
        } else if (month.equals("Noviembre")) {
            return 11;
        } else if (month.equals("Diciembre")) {
            return 12;
        } else {
            return 1;
        }
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Finds the clicked button by comparing action commands rather than by using the event
        // source; every cell is scanned even after a match is found.
        String action=e.getActionCommand();
        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < columns; x++) {
                if(dayButtons[y][x].getActionCommand().equals(action)){
                    if (!dayButtons[y][x].getText().equals("  ")) {
                try {
                    day = Integer.valueOf(dayButtons[y][x].getText());
                    // Joins day, month and year without padding, e.g. day 5 of month 3 gives
                    // "5-3-" followed by the four-digit year, and the dd-MM-yyyy parser reads that
                    // correctly.
                    String fecha = day + "-" + mes + "-" + ano;                    
                    // The click also stores the day in the day field, which later redraws pass
                    // back to showDate unchanged.
                    selectedDate = dateFormat.parse(fecha);
                    chooser.setFecha(selectedDate);
                } catch (ParseException ex) {
                    // If parsing fails, the exception is only printed and the chooser is not
                    // called.
                    System.out.println(ex);
                }
            }else{
                // Clicking an empty cell clears the chooser's date.
                chooser.setFecha(null);
            }
                }
            }
        }
    }

    // Reads year and month from the spinners and redraws the day grid
    static void onMonthChanged(calendar cal, ChangeEvent event) {
        // The year is read from the spinner value's string form. Both handlers reread both
        // spinners, so a change to either one redraws the grid from the full current selection.
        cal.ano = Integer.valueOf(cal.yearSpinner.getValue().toString());
        cal.mes = parseMonth(cal.monthSpinner.getValue().toString());
        // Passes the stored day through unchanged. showDate only stores it, so a day such as 31
        // that does not exist in the new month causes no error.
        cal.showDate(cal.ano, cal.mes, cal.day);
    }

    // Reads year and month from the spinners and redraws the day grid
    static void onYearChanged(calendar cal, ChangeEvent event) {
        cal.ano = Integer.valueOf(cal.yearSpinner.getValue().toString());
        cal.mes = parseMonth(cal.monthSpinner.getValue().toString());
        cal.showDate(cal.ano, cal.mes, cal.day);
    }
}
